package vn.prilerex.binancealert.data.model;

/**
 * One entry of the exchange's ticker price list, e.g. {"symbol":"ETHBTC","price":"0.03421000"}.
 */
public class SymbolPrice {
    String symbol;
    String price;

    public String getSymbol() {
        return symbol;
    }

    public String getPrice() {
        return price;
    }
}
