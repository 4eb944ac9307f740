package medicalbackend;

/** The backend stand-in's endpoints for merchant account and settings (JOBS.md part L, area G). */
final class MerchantAccountEndpoints {

    private MerchantAccountEndpoints() {
    }

    static void register(MedicalBackend b) {
    }
}
