package medicalbackend;

/** The backend stand-in's endpoints for user home, hospitals, doctors, services and promotions (JOBS.md part U, areas A to D). */
final class UserHomeEndpoints {

    private UserHomeEndpoints() {
    }

    static void register(MedicalBackend b) {
    }
}
