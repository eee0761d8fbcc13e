/*
 * Stand-in for the app's server (the paths under ".../qr_code/android/"), which can't be had here.
 * A small HTTP server on a local port that keeps its data in memory (users, OTPs, sessions with
 * connection keys, books with codes and chapters, questions with video ids, bookmarks, books for
 * sale) and answers what the app's code expects, computed from each request. It also serves the
 * store page that Login's version check reads. Payment is a billing service: the cart's pay
 * button always answers unpaid. OTPs are read with otpFor() instead of an SMS.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public class StandInServer {

    public static final String APP_PATH = "/qr_code/android/";
    public static final String STORE_PATH = "/store/apps/details";

    static class User {
        String id, name, email, city, mobile, passwordHash, connectionKey = "", profile = "default.png";
        boolean active, resetAllowed;
        String pendingMobile;
        final Map<String, String> books = new LinkedHashMap<>();      // book id -> date added
        final Map<String, String> bookmarks = new LinkedHashMap<>();  // question id -> bookmark id
    }

    static class Book {
        String id, name, description, code, price;
        String codeUsedBy;
    }

    static class Chapter {
        String id, bookId, title, description;
    }

    static class Question {
        String id, chapterId, title, description, youtubeid, qr;
    }

    private static final Map<String, int[]> SESSION_PATHS = Map.of(
            "read_book_code", new int[]{5, 3, 4}, "read_book_qr", new int[]{5, 3, 4},
            "read_chapter_qr", new int[]{5, 3, 4}, "get_mybooks_data", new int[]{3, 1, 2},
            "get_mychapters_data", new int[]{4, 1, 3}, "get_myquestions_data", new int[]{5, 1, 4},
            "get_mybookmarkedquestions_data", new int[]{3, 1, 2}, "get_purchase_books_data", new int[]{3, 1, 2},
            "play_video", new int[]{4, 1, 2}, "cart", new int[]{4, 1, 3});

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Book> books = new LinkedHashMap<>();
    private final Map<String, Chapter> chapters = new LinkedHashMap<>();
    private final Map<String, Question> questions = new LinkedHashMap<>();
    private final Map<String, String> otps = new HashMap<>();  // mobile -> OTP
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1, nextBookmarkId = 1;
    private final String appVersion;
    private String storeVersion;
    private HttpServer http;

    public StandInServer(String appVersion) {
        this.appVersion = appVersion;
        reset();
    }

    /** Puts the seeded data back: two students who own books 1 and 3, three books, their chapters and questions. */
    public synchronized void reset() {
        users.clear();
        books.clear();
        chapters.clear();
        questions.clear();
        otps.clear();
        nextUserId = 1;
        nextBookmarkId = 1;
        storeVersion = appVersion;
        addUser("Asha Rao", "asha@example.com", "Pune", "9000000001", "secret1");
        addUser("Meera Iyer", "meera@example.com", "Chennai", "9000000002", "secret2");
        addBook("1", "Physics Part 1", "<b>Class 11</b> physics, chapters 1 to 2", "PHY1-2024", "250");
        addBook("2", "Chemistry Part 1", "<b>Class 11</b> chemistry", "CHE1-2024", "240");
        addBook("3", "Mathematics Part 1", "<b>Class 11</b> mathematics", "MAT1-2024", "260");
        addChapter("1", "1", "Units and Measurement", "SI units and errors");
        addChapter("2", "1", "Motion in a Straight Line", "Speed, velocity and acceleration");
        addChapter("3", "2", "Some Basic Concepts", "Moles and mass");
        addChapter("4", "3", "Sets", "Sets and their representation");
        addQuestion("1", "1", "What is an SI unit?", "Base units of the SI system", "UnitsIntro1");
        addQuestion("2", "1", "How are errors combined?", "Absolute and relative error", "ErrorsVid02");
        addQuestion("3", "2", "Velocity from a graph", "Reading a position-time graph", "MotionVid03");
        addQuestion("4", "3", "What is a mole?", "Avogadro number", "MolesVid004");
        addQuestion("5", "4", "Roster and set-builder form", "Two ways to write a set", "SetsVideo05");
        users.get("1").books.put("1", "2024-06-01");
        books.get("1").codeUsedBy = "1";
        users.get("2").books.put("3", "2024-07-15");
        books.get("3").codeUsedBy = "2";
    }

    private void addUser(String name, String email, String city, String mobile, String password) {
        User user = new User();
        user.id = String.valueOf(nextUserId++);
        user.name = name;
        user.email = email;
        user.city = city;
        user.mobile = mobile;
        user.passwordHash = hash(password);
        user.active = true;
        users.put(user.id, user);
    }

    private void addBook(String id, String name, String description, String code, String price) {
        Book book = new Book();
        book.id = id;
        book.name = name;
        book.description = description;
        book.code = code;
        book.price = price;
        books.put(id, book);
    }

    private void addChapter(String id, String bookId, String title, String description) {
        Chapter chapter = new Chapter();
        chapter.id = id;
        chapter.bookId = bookId;
        chapter.title = title;
        chapter.description = description;
        chapters.put(id, chapter);
    }

    private void addQuestion(String id, String chapterId, String title, String description, String youtubeid) {
        Question question = new Question();
        question.id = id;
        question.chapterId = chapterId;
        question.title = title;
        question.description = description;
        question.youtubeid = youtubeid;
        // a chapter QR code: 10 characters, the video id, then 5 characters
        question.qr = String.format("KDQR%06d%sC%04d", Integer.parseInt(id), youtubeid, Integer.parseInt(chapterId));
        questions.put(id, question);
    }

    public StandInServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String appUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + APP_PATH;
    }

    public String storeUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + STORE_PATH + "?id=com.bellezo.qrcodescanner&hl=en";
    }

    public synchronized String otpFor(String mobile) {
        return otps.get(mobile);
    }

    public synchronized void setStoreVersion(String version) {
        storeVersion = version;
    }

    public synchronized String questionQr(String questionId) {
        return questions.get(questionId).qr;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String reply;
        String type = "text/plain";
        synchronized (this) {
            if (path.equals(STORE_PATH)) {
                reply = storePage();
                type = "text/html";
            } else if (path.equals(APP_PATH)) {
                reply = "OK";
            } else if (path.startsWith(APP_PATH)) {
                List<String> parts = new ArrayList<>();
                for (String part : path.substring(APP_PATH.length()).split("/")) {
                    parts.add(URLDecoder.decode(part, StandardCharsets.UTF_8));
                }
                reply = route(parts, body);
                if (reply != null && reply.startsWith("<html>")) {
                    type = "text/html";
                }
            } else {
                reply = null;
            }
        }
        byte[] bytes = (reply == null ? "Not Found" : reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String route(List<String> p, String body) {
        String controller = p.get(0).toLowerCase();
        String action = p.size() > 1 ? p.get(1) : "";
        if (controller.equals("user")) {
            JsonObject json = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
            switch (action) {
                case "login_user": return login(json);
                case "register_user": return register(json);
                case "check_otp": return checkOtp(json);
                case "forget_password": return forgetPassword(json);
                case "set_password": return setPassword(json);
                case "update_profile": return updateProfile(json);
                case "check_otp_profile": return checkOtpProfile(json);
                default: return null;
            }
        }
        if (!controller.equals("dashboard")) {
            return null;
        }
        String[] a = p.subList(1, p.size()).toArray(new String[0]);
        if (action.equals("set_bookmark")) {
            return a.length == 4 ? setBookmark(a[1], a[2], a[3]) : null;
        }
        if (action.equals("pay")) {
            return page("Payment", "<p id=\"payment\">Payment status: unpaid</p>");
        }
        // the other paths carry the student's id and connection key: {path length, id at, key at}
        int[] at = SESSION_PATHS.get(action);
        if (at == null || a.length != at[0]) {
            return null;
        }
        User user = session(a[at[1]], a[at[2]]);
        boolean isPage = action.equals("play_video") || action.equals("cart");
        if (user == null) {
            return isPage ? page("Session ended", "<p>conn_error</p>") : "conn_error";
        }
        switch (action) {
            case "read_book_code":
            case "read_book_qr": return readBook(user, a[1]);
            case "read_chapter_qr": return readChapter(user, a[1]);
            case "get_mybooks_data": return myBooks(user);
            case "get_mychapters_data": return myChapters(user, a[2]);
            case "get_myquestions_data": return myQuestions(user, a[2], a[3]);
            case "get_mybookmarkedquestions_data": return bookmarked(user);
            case "get_purchase_books_data": return purchaseBooks(user);
            case "play_video": return playVideo(user, a[3]);
            default: return cart(user, a[2]);
        }
    }

    // ---- User: POST JSON ----

    private static String field(JsonObject json, String name) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString().trim() : "";
    }

    private User byMobile(String mobile) {
        for (User user : users.values()) {
            if (user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    private String newOtp(String mobile) {
        String otp = String.format("%04d", random.nextInt(10000));
        otps.put(mobile, otp);
        return otp;
    }

    private boolean takeOtp(String mobile, String otp) {
        if (otp.isEmpty() || !otp.equals(otps.get(mobile))) {
            return false;
        }
        otps.remove(mobile);
        return true;
    }

    private JsonObject userJson(User user) {
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("email", user.email);
        json.addProperty("name", user.name);
        json.addProperty("mobile", user.mobile);
        json.addProperty("city", user.city);
        json.addProperty("connection_key", user.connectionKey);
        json.addProperty("profile", user.profile);
        return json;
    }

    private String login(JsonObject json) {
        String login = field(json, "mobilenumber");
        String password = field(json, "password");
        if (login.isEmpty() || password.isEmpty()) {
            return "Username or Paswword can't be empty";
        }
        User user = byMobile(login);
        if (user == null) {
            user = users.get(login);
        }
        if (user == null || !user.active) {
            return "0";
        }
        if (!user.passwordHash.equals(hash(password))) {
            return "Invalid Login Credentials";
        }
        user.connectionKey = UUID.randomUUID().toString().replace("-", "");
        JsonObject reply = userJson(user);
        reply.addProperty("userpassword", user.passwordHash);
        return reply.toString();
    }

    private String register(JsonObject json) {
        String name = field(json, "fullname");
        String email = field(json, "emailid");
        String city = field(json, "city");
        String mobile = field(json, "mobilenumber");
        String password = field(json, "password");
        if (name.isEmpty() || email.isEmpty() || city.isEmpty() || mobile.isEmpty() || password.isEmpty()) {
            return "All fields are required";
        }
        User user = byMobile(mobile);
        if (user != null && user.active) {
            return "Mobile number already registered";
        }
        if (user == null) {
            addUser(name, email, city, mobile, password);
            user = byMobile(mobile);
            user.active = false;
        }
        user.name = name;
        user.email = email;
        user.city = city;
        user.passwordHash = hash(password);
        newOtp(mobile);
        return "1";
    }

    private String checkOtp(JsonObject json) {
        String mobile = field(json, "mobilenumber");
        User user = byMobile(mobile);
        if (user == null || !takeOtp(mobile, field(json, "otp"))) {
            return "0";
        }
        if (user.active) {
            user.resetAllowed = true;  // the forgot-password flow
        } else {
            user.active = true;        // the registration flow
        }
        return "1";
    }

    private String forgetPassword(JsonObject json) {
        String mobile = field(json, "mobilenumber");
        User user = byMobile(mobile);
        if (user == null || !user.active) {
            return "0";
        }
        newOtp(mobile);
        return "1";
    }

    private String setPassword(JsonObject json) {
        User user = byMobile(field(json, "mobilenumber"));
        String password = field(json, "password");
        if (user == null || !user.resetAllowed) {
            return "Please verify the OTP first";
        }
        if (password.isEmpty()) {
            return "Password can't be empty";
        }
        user.passwordHash = hash(password);
        user.resetAllowed = false;
        user.connectionKey = "";
        return "1";
    }

    private String updateProfile(JsonObject json) {
        User user = session(field(json, "id"), field(json, "connection_key"));
        if (user == null) {
            return "conn_error";
        }
        String mobile = field(json, "mobilenumber");
        User holder = byMobile(mobile);
        if (holder != null && holder != user) {
            return "Mobile number already registered";
        }
        user.name = field(json, "fullname");
        user.email = field(json, "emailid");
        user.city = field(json, "city");
        if (mobile.equals(user.mobile)) {
            return "1";
        }
        user.pendingMobile = mobile;
        newOtp(mobile);
        return "2";
    }

    private String checkOtpProfile(JsonObject json) {
        User user = users.get(field(json, "id"));
        String mobile = field(json, "mobilenumber");
        if (user == null || !mobile.equals(user.pendingMobile) || !takeOtp(mobile, field(json, "otp"))) {
            return "0";
        }
        user.mobile = mobile;
        user.pendingMobile = null;
        JsonObject reply = new JsonObject();
        reply.add("userdata", userJson(user));
        return reply.toString();
    }

    // ---- Dashboard: GET ----

    private User session(String uid, String key) {
        User user = users.get(uid);
        return user != null && !user.connectionKey.isEmpty() && user.connectionKey.equals(key) ? user : null;
    }

    private String readBook(User user, String code) {
        for (Book book : books.values()) {
            if (book.code.equals(code)) {
                if (user.books.containsKey(book.id)) {
                    return "already_assigned";
                }
                if (book.codeUsedBy != null) {
                    return "conn_error_book";
                }
                book.codeUsedBy = user.id;
                user.books.put(book.id, LocalDate.now().toString());
                return "SUCCESS";
            }
        }
        return "Book Not Found.";
    }

    private String readChapter(User user, String code) {
        for (Question question : questions.values()) {
            if (question.qr.equals(code)) {
                Chapter chapter = chapters.get(question.chapterId);
                if (!user.books.containsKey(chapter.bookId)) {
                    return "Book Not Assigned.";
                }
                return "already_assigned-" + chapter.bookId + "-" + chapter.id + "-" + chapter.title;
            }
        }
        return "Chapter Not Found.";
    }

    private String myBooks(User user) {
        JsonArray array = new JsonArray();
        for (Map.Entry<String, String> owned : user.books.entrySet()) {
            JsonObject json = new JsonObject();
            json.addProperty("id", owned.getKey());
            json.addProperty("name", books.get(owned.getKey()).name);
            json.addProperty("create_date", owned.getValue());
            array.add(json);
        }
        return array.toString();
    }

    private String myChapters(User user, String bookId) {
        JsonArray array = new JsonArray();
        for (Chapter chapter : chapters.values()) {
            if (chapter.bookId.equals(bookId) && user.books.containsKey(bookId)) {
                JsonObject json = new JsonObject();
                json.addProperty("id", chapter.id);
                json.addProperty("title", chapter.title);
                json.addProperty("description", chapter.description);
                array.add(json);
            }
        }
        return array.toString();
    }

    private JsonObject questionJson(User user, Question question) {
        JsonObject json = new JsonObject();
        json.addProperty("id", question.id);
        json.addProperty("title", question.title);
        json.addProperty("description", question.description);
        json.addProperty("youtubeid", question.youtubeid);
        json.addProperty("bookmark_id", user.bookmarks.getOrDefault(question.id, "0"));
        return json;
    }

    private String myQuestions(User user, String bookId, String chapterId) {
        Chapter chapter = chapters.get(chapterId);
        JsonArray array = new JsonArray();
        if (chapter != null && chapter.bookId.equals(bookId) && user.books.containsKey(bookId)) {
            for (Question question : questions.values()) {
                if (question.chapterId.equals(chapterId)) {
                    array.add(questionJson(user, question));
                }
            }
        }
        return array.toString();
    }

    private String bookmarked(User user) {
        JsonArray array = new JsonArray();
        for (String questionId : user.bookmarks.keySet()) {
            Question question = questions.get(questionId);
            Chapter chapter = chapters.get(question.chapterId);
            JsonObject json = questionJson(user, question);
            json.addProperty("book", books.get(chapter.bookId).name);
            json.addProperty("chapter", chapter.title);
            array.add(json);
        }
        return array.toString();
    }

    private String setBookmark(String uid, String questionId, String status) {
        User user = users.get(uid);
        if (user == null || !questions.containsKey(questionId)) {
            return "0";
        }
        if (status.equals("0")) {
            user.bookmarks.put(questionId, String.valueOf(nextBookmarkId++));
        } else {
            user.bookmarks.remove(questionId);
        }
        return "1";
    }

    private String purchaseBooks(User user) {
        JsonArray array = new JsonArray();
        for (Book book : books.values()) {
            JsonObject json = new JsonObject();
            json.addProperty("id", book.id);
            json.addProperty("name", book.name);
            json.addProperty("description", book.description);
            json.addProperty("subscribe", user.books.containsKey(book.id) ? "1" : "0");
            array.add(json);
        }
        return array.toString();
    }

    // ---- Pages ----

    private static String page(String title, String body) {
        return "<html><head><title>" + title + "</title></head><body>" + body + "</body></html>";
    }

    private String playVideo(User user, String videoId) {
        for (Question question : questions.values()) {
            if (question.youtubeid.equals(videoId) && user.books.containsKey(chapters.get(question.chapterId).bookId)) {
                return page(question.title, "<h3>" + question.title + "</h3>"
                        + "<iframe id=\"player\" width=\"100%\" height=\"240\" src=\"https://www.youtube.com/embed/"
                        + videoId + "\"></iframe>");
            }
        }
        return page("Not available", "<p>This video is not in your books.</p>");
    }

    private String cart(User user, String ebookId) {
        Book book = books.get(ebookId);
        if (book == null) {
            return page("Cart", "<p>Book Not Found.</p>");
        }
        return page("Cart", "<h3 id=\"book\">" + book.name + "</h3><p>" + book.description + "</p>"
                + "<p id=\"price\">Price: Rs. " + book.price + "</p>"
                + "<p id=\"payment\">Payment status: unpaid</p>"
                + "<form method=\"post\" action=\"" + APP_PATH + "Dashboard/pay/" + user.id + "/" + ebookId + "\">"
                + "<button type=\"submit\">Pay now</button></form>");
    }

    private String storePage() {
        StringBuilder rows = new StringBuilder();
        // Only the Current Version row follows setStoreVersion; in this stub the other rows are
        // fixed text, unlike the real store page, which shows the app's own details.
        for (String[] row : Arrays.asList(new String[]{"Updated", "June 1, 2024"}, new String[]{"Size", "6.1M"},
                new String[]{"Installs", "1,000+"}, new String[]{"Current Version", storeVersion})) {
            rows.append("<div class=\"hAyfc\"><div class=\"BgcNfc\">").append(row[0]).append("</div>")
                    .append("<span class=\"htlgb\"><div class=\"IQ1z0d\"><span class=\"htlgb\">")
                    .append(row[1]).append("</span></div></span></div>");
        }
        return "<html><body><div class=\"details\">" + rows + "</div></body></html>";
    }

    private static String hash(String password) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
