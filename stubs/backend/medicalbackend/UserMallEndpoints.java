package medicalbackend;

/** The backend stand-in's endpoints for user mall, product, cart, ordering, payment, Q&A and messages (JOBS.md part U, areas E to G). */
final class UserMallEndpoints {

    private UserMallEndpoints() {
    }

    static void register(MedicalBackend b) {
    }
}
