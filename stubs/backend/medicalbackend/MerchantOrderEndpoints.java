package medicalbackend;

/** The backend stand-in's endpoints for merchant orders, doctors, chat and Q&A (JOBS.md part L, areas D, E and F). */
final class MerchantOrderEndpoints {

    private MerchantOrderEndpoints() {
    }

    static void register(MedicalBackend b) {
    }
}
