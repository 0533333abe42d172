package vn.prilerex.binancealert.api;

import android.library.core.utils.ApiUtils;

import java.math.BigDecimal;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

import vn.prilerex.binancealert.data.model.SymbolPrice;

/**
 * The exchange's public market data API.
 */
public interface BinanceService {

    @GET("api/v3/ticker/price")
    Observable<List<SymbolPrice>> getSymbolPrice();

    /**
     * Candles oldest first; each is [open time, open, high, low, close, volume, ...].
     */
    @GET("api/v3/klines")
    Observable<List<List<BigDecimal>>> getCandle(@Query("symbol") String symbol, @Query("interval") String interval);

    class Factory {
        /**
         * The system property "exchange.url" replaces the exchange's public address.
         */
        public static BinanceService create() {
            return ApiUtils.createService(BinanceService.class, System.getProperty("exchange.url", "https://api.binance.com/"));
        }
    }
}
