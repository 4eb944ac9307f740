package medicalbackend;

/** The backend stand-in's endpoints for merchant home, services and promotions (JOBS.md part L, areas B and C). */
final class MerchantHomeEndpoints {

    private MerchantHomeEndpoints() {
    }

    static void register(MedicalBackend b) {
    }
}
