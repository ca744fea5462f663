// Part of the stand-in for the app's backend server, which can't be had.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small HTTP server on 127.0.0.1 that answers the app's API calls from a {@link Store}. The app
 * sends every ".example" URL here with its path and query kept; {@link Router#keyFor} turns the
 * path into a route key. Each start works on a fresh copy of seed.json.
 */
public final class StubServer {

    /** Every handler file, in one place. Add a line here for each new file. */
    static void registerAll(Router r) {
        CoreHandlers.register(r);
        AuthHandlers.register(r);
        AccountHandlers.register(r);
        PushHandlers.register(r);
        DashboardHandlers.register(r);
        ClassroomHandlers.register(r);
        FileHandlers.register(r);
        LiveTrackingHandlers.register(r);
        MediaHandlers.register(r);
        HomeworkHandlers.register(r);
        OvertimeHandlers.register(r);
        HrLeaveHandlers.register(r);
        DiscussionHandlers.register(r);
        TestsHandlers.register(r);
        CalendarHandlers.register(r);
        HolidayHandlers.register(r);
        UserDirectoryHandlers.register(r);
        AnnouncementHandlers.register(r);
        ExamHandlers.register(r);
        AttendanceHandlers.register(r);
        RemarkHandlers.register(r);
        SummaryHandlers.register(r);
        LeaveHandlers.register(r);
        HrmsHandlers.register(r);
        InquiryHandlers.register(r);
        ExpenseHandlers.register(r);
        HostelHandlers.register(r);
        ChatHandlers.register(r);
        VoiceHandlers.register(r);
        AnnouncementFormHandlers.register(r);
        ChatSocketHandlers.register(r);
        TransportHandlers.register(r);
        AttendanceHandlers.registerClasswise(r);
        ExamHandlers.registerReportCard(r);
        CalendarAnalysisHandlers.register(r);
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Router router = new Router();
    private final Store store = Store.load();

    private StubServer(int port) throws IOException {
        registerAll(router);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on the port (0 = a free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server cannot start on port " + port + ": " + e.getMessage(), e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The live data, for tests that want to look at what the app stored. */
    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    private void serve(HttpExchange ex) throws IOException {
        Router.Reply reply;
        try {
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            Request req = new Request(ex.getRequestMethod(), ex.getRequestURI().getRawPath(),
                    ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), body);
            Router.Handler h = router.find(req.key);
            if (h == null) {
                System.err.println("stub server: unknown endpoint " + req.path + " (key \"" + req.key + "\")");
                reply = Router.Reply.json(404, Json.obj("status", 1, "msg", "unknown endpoint " + req.path));
            } else {
                Object out;
                synchronized (store) {
                    out = h.handle(req, store);
                }
                reply = out instanceof Router.Reply ? (Router.Reply) out
                        : Router.Reply.json(200, Json.of(out));
            }
        } catch (Exception e) {
            System.err.println("stub server: error on " + ex.getRequestURI() + ": " + e);
            e.printStackTrace();
            reply = Router.Reply.json(500, Json.obj("status", 1, "msg", "stub server error: " + e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer s = start(port);
        System.out.println("stub server on " + s.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }
}
