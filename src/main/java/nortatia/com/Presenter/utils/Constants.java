/*
 * Holds fixed string constants and an eagerly created singleton, reached through getInstance,
 * whose only state is a sync flag.
 */
package nortatia.com.Presenter.utils;

public class Constants {

    private static Constants instance = new Constants();

    /**
     * Starts false and lives only in memory, so it resets whenever the process restarts.
     */
    private boolean syncState;

    public static final String LANGUAGE = "1";
    public static final String ASK_CATS_TYPE = "mycats";
    public static final String GENDER_TYPE = "gender";
    public static final String AGE_TYPE = "age";

    public static final String BASIC_URL = "http://app.example/api/";

    public static Constants getInstance() {
        return instance;
    }

    private Constants() {}

    public boolean isSyncState() {
        return syncState;
    }

    public void setSyncState(boolean syncState) {
        this.syncState = syncState;
    }
}
