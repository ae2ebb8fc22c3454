/*
 * Spring WS message sender that applies its own read and connect timeouts to each
 * HttpURLConnection it prepares, 30000 ms each unless the two-argument constructor supplies
 * others.
 */
package cn.lorrevo.mmp.common.siebel.util;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.springframework.ws.transport.http.HttpUrlConnectionMessageSender;

public class DefaultTimeoutHttpUrlConnectionManager extends HttpUrlConnectionMessageSender {
    private final int readTimeout;
    private final int connectionTimeout;

    public DefaultTimeoutHttpUrlConnectionManager() {
        readTimeout = 30000;
        connectionTimeout = 30000;
    }

    public DefaultTimeoutHttpUrlConnectionManager(int readTimeout, int connectionTimeout) {
        this.readTimeout = readTimeout;
        this.connectionTimeout = connectionTimeout;
    }

    @Override
    protected void prepareConnection(HttpURLConnection connection) throws IOException {
        // The timeouts are set after the parent's preparation so these values are the ones left on
        // the connection; per HttpURLConnection, 0 means wait forever and a negative value throws.
        super.prepareConnection(connection);
        connection.setReadTimeout(readTimeout);
        connection.setConnectTimeout(connectionTimeout);
    }
}
