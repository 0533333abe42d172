/*
 * Tests the core helpers against the app's models and a local HTTP server. It covers building a
 * Retrofit service with and without an auth header and turning network and parse errors into user
 * texts. It also covers JSON parsing, time formatting, density conversion, item padding and intent
 * resolution.
 */
package android.library.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.library.core.ui.adapter.PaddingDecor;
import android.view.View;

import com.google.gson.JsonSyntaxException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import vn.prilerex.binancealert.MainActivity;
import vn.prilerex.binancealert.TestSupport.Exchange;
import vn.prilerex.binancealert.api.BinanceService;
import vn.prilerex.binancealert.data.model.SymbolPrice;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /**
     * getError reads an HTTP error body into this class and returns getErrorMessage; a body with a
     * message key fills the field.
     */
    public static class ServerError extends ApiUtils.ErrorMessage {
        String message;

        @Override
        protected String getErrorMessage() {
            return message;
        }
    }

    @Test
    public void createdServicesCallTheServerWithAndWithoutTheToken() throws Exception {
        // The exchange answers the ticker path with one price and records each request's
        // Authorization header.
        try (Exchange exchange = new Exchange(Map.of("/api/v3/ticker/price", "[{\"symbol\":\"ETHBTC\",\"price\":\"0.05\"}]"))) {
            List<SymbolPrice> prices = ApiUtils.createService(BinanceService.class, exchange.url()).getSymbolPrice().toBlocking().first();
            assertEquals("0.05", prices.get(0).getPrice());
            ApiUtils.createService(BinanceService.class, exchange.url(), () -> "Bearer abc").getSymbolPrice().toBlocking().first();
            // The first service sent no header, recorded as null; the second sent the supplier's
            // value.
            assertEquals(Arrays.asList(null, "Bearer abc"), exchange.authorizations);
        }
    }

    @Test
    public void errorsAreTurnedIntoTexts() {
        HttpException badRequest = httpError("{\"message\":\"Symbol is invalid\"}");
        assertEquals("Symbol is invalid", ApiUtils.getError(badRequest, ServerError.class));
        // A body that is not JSON gives the data-format text.
        assertEquals(ApiUtils.ERROR_DATA_FORMAT, ApiUtils.getError(httpError("<html>"), ServerError.class));
        assertEquals(ApiUtils.ERROR_UNKNOWN, ApiUtils.getError(httpError(""), ServerError.class));
        assertEquals(ApiUtils.ERROR_NO_INTERNET_CONNECTION, ApiUtils.getError(new UnknownHostException(), ServerError.class));
        assertEquals(ApiUtils.ERROR_CONNECT_TIME_OUT, ApiUtils.getError(new SocketTimeoutException(), ServerError.class));
        // SSL handshake failures count as time-outs and Gson syntax errors as format errors; other
        // exceptions are unknown.
        assertEquals(ApiUtils.ERROR_CONNECT_TIME_OUT, ApiUtils.getError(new SSLHandshakeException("x"), ServerError.class));
        assertEquals(ApiUtils.ERROR_DATA_FORMAT, ApiUtils.getError(new JsonSyntaxException("x"), ServerError.class));
        assertEquals(ApiUtils.ERROR_UNKNOWN, ApiUtils.getError(new IllegalStateException(), ServerError.class));

        assertTrue(ApiUtils.isHttpStatusCode(httpError("{}"), 400));
        assertFalse(ApiUtils.isHttpStatusCode(httpError("{}"), 401));
        // Retrofit's Response.error builds its raw response with this message, which getHttpStatus
        // returns for HTTP errors.
        assertEquals("Response.error()", ApiUtils.getHttpStatus(httpError("{}")));
        assertEquals(ApiUtils.ERROR_NO_INTERNET_CONNECTION, ApiUtils.getHttpStatus(new UnknownHostException()));
        // Unlike getError, getHttpStatus has no time-out case, so a socket time-out falls to the
        // unknown text.
        assertEquals(ApiUtils.ERROR_UNKNOWN, ApiUtils.getHttpStatus(new SocketTimeoutException()));
    }

    @Test
    public void parseDataGivesTheObjectOrNull() {
        assertEquals("ETHBTC", DataUtils.parseData("{\"symbol\":\"ETHBTC\"}", SymbolPrice.class).getSymbol());
        // Cut-off JSON gives null rather than an exception.
        assertNull(DataUtils.parseData("{\"symbol\":", SymbolPrice.class));
    }

    @Test
    public void hourMinutesOfSeconds() {
        // Fixing the zone to UTC makes the formatted hour equal the UTC hour.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        assertEquals("09:05", TimeUtils.getHourMinutes(9 * 3600 + 5 * 60));
        // Whole days are dropped: 86400 + 49500 seconds still reads 13:45.
        assertEquals("13:45", TimeUtils.getHourMinutes(86400 + 13 * 3600 + 45 * 60));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void densityConversionsAndPaddingDecor() {
        assertEquals(16, ViewUtils.dpToPx(8));
        assertEquals(150f, ViewUtils.pxToDp(300), 0.001f);
        Rect offsets = new Rect();
        new PaddingDecor(4).getItemOffsets(offsets, new View(RuntimeEnvironment.getApplication()), null, null);
        // PaddingDecor's 4 is in dp: every side of the item gets 8 px at this density.
        assertEquals(new Rect(8, 8, 8, 8), offsets);
    }

    @Test
    public void checkActivityHandleIntentFindsDeclaredActivities() {
        Intent main = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), MainActivity.class));
        // An explicit component resolves to the declared activity; an action nothing declares does
        // not.
        assertTrue(SystemUtils.checkActivityHandleIntent(RuntimeEnvironment.getApplication(), main));
        assertFalse(SystemUtils.checkActivityHandleIntent(RuntimeEnvironment.getApplication(), new Intent("no.such.ACTION")));
    }

    static HttpException httpError(String body) {
        // Status 400 with a JSON body, wrapped as RxJava's Retrofit adapter reports failed calls.
        return new HttpException(Response.error(400, ResponseBody.create(MediaType.parse("application/json"), body)));
    }
}
