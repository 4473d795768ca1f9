// Stand-in for the game server's website (not the real site): HTTPS on loopback that answers a player's skin PNG
// from skins/NAME.png and their stats JSON object from players.json; an unknown name gets 404.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Website {
    private Website() {
    }

    /** Arguments: the web folder, its PKCS12 key store, the store's password, and the port (default 443). */
    public static void main(String[] args) throws Exception {
        File web = new File(args[0]);
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(args[1])) {
            keys.load(in, args[2].toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, args[2].toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);

        int port = args.length > 3 ? Integer.parseInt(args[3]) : 443;
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/engine/ajax/lk/skin3d.php", exchange -> {
            File skin = new File(web, "skins/" + login(exchange) + ".png");
            answer(exchange, skin.isFile() ? Files.readAllBytes(skin.toPath()) : null, "image/png");
        });
        server.createContext("/api/stats", exchange -> {
            JsonElement player;
            try (Reader reader = new InputStreamReader(new FileInputStream(new File(web, "players.json")), StandardCharsets.UTF_8)) {
                player = new JsonParser().parse(reader).getAsJsonObject().get(login(exchange));
            }
            answer(exchange, player == null ? null : player.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        });
        server.start();
        System.out.println("Website stand-in for skins.example on 127.0.0.1:" + port);
    }

    private static String login(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : (query == null ? "" : query).split("&")) {
            if (pair.startsWith("login=")) {
                return URLDecoder.decode(pair.substring(6), "UTF-8");
            }
        }
        return "";
    }

    private static void answer(HttpExchange exchange, byte[] body, String type) throws IOException {
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + (body == null ? 404 : 200));
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }
}
