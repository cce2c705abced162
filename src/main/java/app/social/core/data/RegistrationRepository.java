package app.social.core.data;

/** Whether a signed-in account finished registration, i.e. has a user profile with a username. */
public final class RegistrationRepository {
    private final Repository repository;

    public RegistrationRepository(Repository repository) {
        this.repository = repository;
    }

    /** Blocks: call off the main thread. */
    public Boolean isUserComplete(String uid) {
        try {
            return repository.user(uid) != null;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
