/*
 * Networking helpers: they build Retrofit services on OkHttp with RxJava call adapters and Gson
 * conversion, and they map failures to short messages for the view. getError checks the exception
 * type in a fixed order and, for HTTP errors, reads the server's error body through parseErrorBody
 * into a caller-supplied ErrorMessage subclass. The authorised service variant adds a header from
 * a TokenProvider to each request.
 */
package android.library.core.utils;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiUtils {

    public static final String ERROR_NO_INTERNET_CONNECTION = "No Internet Connection";
    public static final String ERROR_DATA_FORMAT = "Error Data Format";
    public static final String ERROR_UNKNOWN = "Unknown Error";
    public static final String ERROR_CONNECT_TIME_OUT = "Connect Time Out";

    /**
     * False for any throwable that is not an HTTP error, whatever the code.
     */
    public static boolean isHttpStatusCode(Throwable throwable, int code) {
        return throwable instanceof HttpException && ((HttpException) throwable).code() == code;
    }

    public static String getHttpStatus(Throwable throwable) {
        if (throwable instanceof UnknownHostException) {
            return ERROR_NO_INTERNET_CONNECTION;
        }
        if (throwable instanceof HttpException) {
            // Returns the HTTP reason phrase of the response, not the body.
            return ((HttpException) throwable).message();
        }
        return ERROR_UNKNOWN;
    }

    /**
     * Mapping order matters: the network and parse types are checked before HTTP errors, and
     * anything unmatched, including an HTTP body without a message, ends as ERROR_UNKNOWN.
     */
    public static <T extends ErrorMessage> String getError(Throwable throwable, Class<T> errorBodyType) {
        if (throwable instanceof UnknownHostException) {
            return ERROR_NO_INTERNET_CONNECTION;
        } else if (throwable instanceof SocketTimeoutException || throwable instanceof SSLHandshakeException) {
            return ERROR_CONNECT_TIME_OUT;
        } else if (throwable instanceof JsonSyntaxException) {
            return ERROR_DATA_FORMAT;
        } else if (throwable instanceof HttpException) {
            try {
                // Reads the server error body into errorBodyType and returns its message. The body
                // can be read only once; an empty body parses to null and falls through to the
                // unknown error.
                T error = parseErrorBody(((HttpException) throwable).response().errorBody(), errorBodyType);
                if (error != null) {
                    return error.getErrorMessage();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                return ERROR_DATA_FORMAT;
            } catch (IOException e) {
                // A failed body read falls through to ERROR_UNKNOWN.
                e.printStackTrace();
            }
        }
        return ERROR_UNKNOWN;
    }

    /**
     * Normally, mapping error body to an error class, you use this
     *
     * @param err       error body from server
     * @param errorType error class
     */
    public static <T> T parseErrorBody(ResponseBody err, Class<T> errorType) throws IOException, JsonSyntaxException {
        // Uses a default Gson with no custom date format.
        Gson gson = new Gson();
        // Reads the whole body into memory and consumes it, so the same body cannot be parsed
        // twice.
        String errorBody = err.string();
        return gson.fromJson(errorBody, errorType);
    }

    /**
     * Subclasses mirror the server's error JSON and say which field holds the readable message.
     */
    public static abstract class ErrorMessage {
        protected abstract String getErrorMessage();
    }

    public interface TokenProvider {
        /**
         * Called once for every outgoing request of an authorised service, so a changed token is
         * used from the next request on.
         */
        String provideToken();
    }

    public static <T> T createService(Class<T> serviceClass, String url) {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Level NONE makes the logging interceptor a pass-through.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // The Stetho interceptor sees the request as sent over the network; both connect and read
        // time out after 15 seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addNetworkInterceptor(new StethoInterceptor())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit.create(serviceClass);
    }

    public static <T> T createService(Class<T> serviceClass, String url, TokenProvider provider) {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        Interceptor authInterceptor = chain -> {

            Request original = chain.request();

            Request.Builder requestBuilder = original.newBuilder();

            // addHeader appends, so a request that already carries Authorization sends both
            // values.
            requestBuilder.addHeader("Authorization", provider.provideToken());

            // Keeps the original method and body; only the header differs.
            Request.Builder builder = requestBuilder.method(original.method(), original.body());
            Request request = builder.build();
            return chain.proceed(request);
        };

        // Application interceptors run in the order added, so the logging one sees each request
        // before the auth header is added.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addNetworkInterceptor(new StethoInterceptor())
                .addInterceptor(authInterceptor)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();

        // Dates are parsed with this zone-free pattern; the plain createService uses Gson's
        // default date handling.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .create();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        return retrofit.create(serviceClass);
    }
}
