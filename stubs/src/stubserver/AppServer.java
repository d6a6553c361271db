// Stand-in for the app's server and the page that the update check requests.
package stubserver;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.Properties;

public class AppServer {
  public static HttpServer start(int port, Properties data, String files) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", exchange -> {
      String path = exchange.getRequestURI().getPath();
      String phone = new String(exchange.getRequestBody().readAllBytes()).replaceAll(".*\"telephone\":\"(\\d*)\".*", "$1");
      String account = data.getProperty("account." + phone);
      Path file = Paths.get(files, path.replace("/uploads/android/", ""));
      byte[] out = path.endsWith("/get_version") ? reply(1, data.getProperty("version"))
          : path.endsWith("/login_auto_android") ? reply(account == null ? 0 : 1, account)
          : Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
      exchange.sendResponseHeaders(out.length == 0 && path.startsWith("/uploads/") ? 404 : 200, out.length > 0 ? out.length : -1);
      exchange.getResponseBody().write(out);
      exchange.close();
    });
    server.start();
    return server;
  }

  private static byte[] reply(int code, String data) {
    return ("{\"code\":" + code + ",\"message\":\"" + (code == 1 ? "" : "unknown number") + "\",\"data\":\"" + data + "\"}").getBytes();
  }
}
