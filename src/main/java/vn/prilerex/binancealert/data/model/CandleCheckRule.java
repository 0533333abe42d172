/*
 * A Realm-stored candle rule. A new rule gets a random UUID primary key and starts with checking
 * on. CandleStatus maps the stored int candleStatus to red or green.
 */
package vn.prilerex.binancealert.data.model;

import java.util.UUID;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A candle run: notify when checkCandle of the newest totalCandle candles of the interval have the
 * colour candleStatus.
 */
public class CandleCheckRule extends RealmObject {
    @PrimaryKey
    String id;
    String symbolId;
    int checkCandle;
    int totalCandle;
    int candleStatus;
    String interval;
    boolean checking;

    /**
     * Realm calls this no-argument constructor when it loads rows; it leaves every field at its
     * default, with id null.
     */
    public CandleCheckRule() {
    }

    /**
     * candleStatus is taken as a raw int, so callers pass CandleStatus.getValue(). No range check
     * is made on checkCandle or totalCandle.
     */
    public CandleCheckRule(String symbolId, int checkCandle, int totalCandle, int candleStatus, String interval) {
        this.id = UUID.randomUUID().toString();
        this.symbolId = symbolId;
        this.checkCandle = checkCandle;
        this.totalCandle = totalCandle;
        this.candleStatus = candleStatus;
        this.interval = interval;
        this.checking = true;
    }

    public String getId() {
        return id;
    }

    public String getSymbolId() {
        return symbolId;
    }

    public int getCheckCandle() {
        return checkCandle;
    }

    public int getTotalCandle() {
        return totalCandle;
    }

    public int getCandleStatus() {
        return candleStatus;
    }

    public String getInterval() {
        return interval;
    }

    public boolean isChecking() {
        return checking;
    }

    /**
     * On an object managed by Realm, this must run inside a write transaction.
     */
    public void setChecking(boolean checking) {
        this.checking = checking;
    }

    public enum CandleStatus {
        RED(0), GREEN(1);

        int value;

        CandleStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Searches the two values in turn. Any int other than 0 or 1 gives null, so callers must
         * handle a missing status.
         */
        public static CandleStatus fromValue(int value) {
            for (CandleStatus status : values()) {
                if (status.value == value) {
                    return status;
                }
            }
            return null;
        }
    }
}
