/*
 * getConfig reads both indices from integer resources on its first call and caches them;
 * synchronization ensures that one SignConfig is built even when threads race.
 */
package sign;

import android.content.res.Resources;

import app.core.AppContextHolder;
import app.core.R;

/**
 * The signing range: pbPost signs with the digest's characters from index N to index M, both set
 * as resources (sign_index_n, sign_index_m).
 */
public final class SignConfigHolder {
    public static final SignConfigHolder INSTANCE = new SignConfigHolder();

    private SignConfig config;

    public synchronized SignConfig getConfig() {
        if (config == null) {
            // A null app context at this point throws NullPointerException, and config then stays
            // null, so the next call tries again.
            Resources res = AppContextHolder.INSTANCE.getAppContext().getResources();
            config = new SignConfig(res.getInteger(R.integer.sign_index_n), res.getInteger(R.integer.sign_index_m));
        }
        return config;
    }

    /**
     * An immutable pair of indices; nothing here checks how N and M relate or whether they fall
     * within the digest.
     */
    public static final class SignConfig {
        private final int indexN;
        private final int indexM;

        public SignConfig(int indexN, int indexM) {
            this.indexN = indexN;
            this.indexM = indexM;
        }

        public int getIndexN() {
            return indexN;
        }

        public int getIndexM() {
            return indexM;
        }
    }
}
