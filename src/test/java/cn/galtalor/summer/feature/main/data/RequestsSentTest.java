/*
 * Each test points the API base at a local HTTP server, so the repos send their real requests
 * there, and checks what they put on the wire. It covers which query keys a nearby or board query
 * carries for set and unset filters, and the method, path and body of a question report. The
 * server records every request and answers with a fixed body. A test calls a repo, blocks on its
 * single result, then reads the recorded entries. The API base that was set before is put back
 * after each test.
 */
package cn.galtalor.summer.feature.main.data;

import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.feature.main.presentation.model.req.GetBoardReq;
import cn.galtalor.summer.feature.main.presentation.model.req.NearbyReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostQuestionReportsReq;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** What the repos put on the wire: which filters a query carries, and where a report goes. */
@RunWith(RobolectricTestRunner.class)
public class RequestsSentTest {
    private HttpServer server;
    /**
     * Two entries per request, in this order: "METHOD rawPath body", then the raw query string,
     * which is null when there is none. So index 0 is the first request's line, and the last index
     * is the latest request's query.
     */
    private final List<String> requests = new ArrayList<>();
    /**
     * Body of every response. "[]" reads as an empty list for the list endpoints; a test whose
     * call expects an object sets this before calling.
     */
    private String answer = "[]";
    /**
     * API base in force before this test, null if the property was unset; stop() restores it.
     */
    private String apiBase;

    @Before
    public void listen() throws IOException {
        // Port 0 lets the system pick a free port on the loopback address; the chosen port is read
        // back below to build the base URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Drains the whole request body before answering, so the body part of the recorded
            // line is complete.
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawPath() + " " + body.toString("UTF-8"));
            requests.add(exchange.getRequestURI().getRawQuery());
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            // The exact byte length is sent as the content length, e.g. 2 for "[]".
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Saved before it is overridden, so stop() can undo the change.
        apiBase = System.getProperty(ServiceGenerator.API_BASE_PROPERTY);
        System.setProperty(ServiceGenerator.API_BASE_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stop() {
        server.stop(0);
        // the next tests of this JVM talk to the REST stand-in again
        if (apiBase == null) {
            // System.setProperty rejects a null value, so an unset base is cleared instead.
            System.clearProperty(ServiceGenerator.API_BASE_PROPERTY);
        } else {
            System.setProperty(ServiceGenerator.API_BASE_PROPERTY, apiBase);
        }
    }

    /**
     * Parses the latest request's query into a TreeMap. Keys come out sorted, which is why the key
     * list below is alphabetical, and percent-escapes, such as those that may surround q[...]
     * keys, are decoded. A request with no query gives an empty map.
     */
    private Map<String, String> query() throws IOException {
        Map<String, String> map = new TreeMap<>();
        String raw = requests.get(requests.size() - 1);
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    @Test
    public void nearbyLeavesUnsetFiltersOut() throws IOException {
        new NearbyRepo().getNearbies(new NearbyReq(30.5, 114.25, 20, 40)).toBlocking().single();
        // The trailing space is the empty body of a GET.
        assertEquals("GET /user/nearbies ", requests.get(0));
        // Only the four paging and position keys appear: no filter key is sent when none is set.
        assertEquals(Arrays.asList("lat", "limit", "lng", "offset"), new ArrayList<>(query().keySet()));
        assertEquals("40", query().get("offset"));
    }

    @Test
    public void nearbySendsTheFiltersThatAreSet() throws IOException {
        NearbyReq req = new NearbyReq(30.5, 114.25, 20, 0);
        req.setGender(2);
        req.setConstellation(3);
        req.setProvince_id("17");
        req.setAgeStart("1998-01-01");
        req.today_active_eq = true;
        // An empty department is left out like an unset one, as the asserts below check.
        req.department = "";
        new NearbyRepo().getNearbies(req).toBlocking().single();
        Map<String, String> query = query();
        assertEquals("2", query.get("q[gender_eq]"));
        assertEquals("3", query.get("q[constellation_eq]"));
        assertEquals("17", query.get("q[province_id_eq]"));
        assertEquals("1998-01-01", query.get("q[birthday_gteq]"));
        assertEquals("true", query.get("q[today_active_eq]"));
        assertFalse(query.containsKey("q[department_eq]"));
        assertFalse(query.containsKey("q[relationship_status_eq]"));
        assertFalse(query.containsKey("need_has_photo"));
    }

    @Test
    public void boardAsksForAQuestionTypeOnlyWhenOneIsSet() throws IOException {
        GetBoardReq all = new GetBoardReq(null, 20, 0, "hot");
        new QuestionsRepo().getBoard(all).toBlocking().single();
        assertFalse(query().containsKey("question_type"));
        assertFalse(query().containsKey("since"));
        assertEquals("hot", query().get("sort"));

        GetBoardReq scores = new GetBoardReq(null, 20, 0, "new", null, "school", "", null);
        // The question type is set after construction; only it and the filter should reach the
        // query, with no show_scope key.
        scores.question_type = 6;
        new QuestionsRepo().getBoard(scores).toBlocking().single();
        assertEquals("6", query().get("question_type"));
        assertEquals("school", query().get("filter"));
        assertFalse(query().containsKey("show_scope"));
    }

    @Test
    public void questionReportGoesToThatQuestionWithTheReasonOnly() {
        // This call gets an empty JSON object back instead of the default empty list.
        answer = "{}";
        new QuestionsRepo().postQuestionReports(new PostQuestionReportsReq("77", "spam")).toBlocking().single();
        // The path carries the question id, and the body holds the reason alone.
        assertEquals("POST /question_boards/77/reports {\"reason\":\"spam\"}", requests.get(0));
    }
}
