package medicalbackend;

/** The backend stand-in's endpoints for user account, profile, settings and orders (JOBS.md part U, areas H and I). */
final class UserAccountEndpoints {

    private UserAccountEndpoints() {
    }

    static void register(MedicalBackend b) {
    }
}
