package medicalbackend;

/** The backend stand-in's endpoints for user money, invitations, follows, favourites, experience posts and points (JOBS.md part U, areas J to M). */
final class UserMoneyEndpoints {

    private UserMoneyEndpoints() {
    }

    static void register(MedicalBackend b) {
    }
}
