/*
 * A Realm-stored price target. The constructor turns both enums into their values, so a row holds
 * unitType as text and ruleType as an int. A new rule gets a random UUID primary key and starts
 * with checking on.
 */
package vn.prilerex.binancealert.data.model;

import java.util.UUID;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A price target: notify when the symbol's price in unitType goes higher or lower than
 * targetPrice.
 */
public class PriceCheckRule extends RealmObject {
    @PrimaryKey
    String id;
    String symbol;
    double targetPrice;
    String unitType;
    int ruleType;
    boolean checking;

    /**
     * Realm calls this no-argument constructor when it loads rows.
     */
    public PriceCheckRule() {
    }

    /**
     * Throws NullPointerException if unitType or ruleType is null, because both are read at once.
     */
    public PriceCheckRule(String symbol, double targetPrice, UnitType unitType, RuleType ruleType) {
        this.id = UUID.randomUUID().toString();
        this.symbol = symbol;
        this.targetPrice = targetPrice;
        this.unitType = unitType.getValue();
        this.ruleType = ruleType.getValue();
        this.checking = true;
    }

    public String getId() {
        return id;
    }

    public String getSymbol() {
        return symbol;
    }

    public double getTargetPrice() {
        return targetPrice;
    }

    /**
     * Returns the stored text, not the enum; UnitType.fromValue turns it back, so "SATOSHI ETH"
     * gives SATOSHI_ETH.
     */
    public String getUnitType() {
        return unitType;
    }

    /**
     * 0 stands for HIGHER and 1 for LOWER. RuleType has no reverse lookup, so callers compare
     * against getValue().
     */
    public int getRuleType() {
        return ruleType;
    }

    public boolean isChecking() {
        return checking;
    }

    public void setChecking(boolean checking) {
        this.checking = checking;
    }

    public enum RuleType {
        HIGHER(0), LOWER(1);

        int value;

        RuleType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The values are also the texts of the unit buttons in the add dialog.
     */
    public enum UnitType {
        USDT("USDT"), BTC("BTC"), ETH("ETH"), BNB("BNB"), SATOSHI("SATOSHI"), SATOSHI_ETH("SATOSHI ETH");

        String value;

        UnitType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Compares the stored texts with equals. Unknown text or null gives null.
         */
        public static UnitType fromValue(String value) {
            for (UnitType unitType : values()) {
                if (unitType.value.equals(value)) {
                    return unitType;
                }
            }
            return null;
        }
    }
}
