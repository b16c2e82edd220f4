// Backend stand-in: a local in-memory replacement of the app's backend (ApiService's /api/ endpoints, the old version's routes in OldApi, the image paths).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Every request goes through the synchronized handle method, so the maps and lists below are
 * changed by one request at a time, and the public helper methods lock the same instance so they
 * can change that state between requests. All seed data is read from data.json once, at
 * construction, and nothing is written back, so each new instance starts from the same data.
 */
public class BackendServer implements HttpHandler {
    /**
     * Page size for page(): page 0 holds items 0 to 9 and page 2 holds items 20 to 29.
     */
    static final int PAGE = 10;
    static final String PHONE = "\\+\\d{8,15}", EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";
    /**
     * Every date the server stores or returns uses this pattern, with no zone and no fraction of a
     * second.
     */
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    /**
     * Built once at class load and sent for every image path that has no uploaded bytes.
     */
    static final byte[] PNG = png();

    /**
     * Gson maps these fields by name to and from the seed JSON and the returned DTOs, so renaming
     * a field changes the wire format. Gender and CountryID are boxed so that unset values stay
     * null and come out as explicit nulls.
     */
    static class User {
        long Id;
        String UserFullName, PhoneKey, Phone, Email, UserName, Password, BirthDate, ProfileImage, Age;
        Boolean Gender;
        Long CountryID;
        int LangID;
        boolean IsGuest, Enabled, Verified;
    }

    /**
     * Answer starts as an empty string, and an empty Answer is what marks a request as unanswered
     * in the constructor, answerMyFatwa and GetMyFatwaDetails. fill() derives FatwaClass,
     * FatwaCode, the default Subject and the dates.
     */
    static class MyFatwa {
        int FatwaID, ClassID, LangID, UserID, IsMobile;
        String FatwaCode, Subject, Question, Answer = "", FatwaDate, UpdateDate, DeviceVendor, OSVersion, OS, AppVersion;
        boolean IsReaded;
        JsonObject FatwaClass, Mofti;
    }

    /**
     * A null UserID shows the note to every user, and a LangID of 0 shows it in every language
     * (see notesFor). Title and Description hold either a plain string or an object keyed by
     * language code, which tr() resolves when the note is sent.
     */
    static class Note {
        long Id, ReferenceId;
        Long UserID;
        int LangID, NotificationGroupCode;
        JsonElement Title, Description;
        String CreationDate;
    }

    /**
     * Carries an app-level error code, which handle() maps to an HTTP status and returns in the
     * errors part of the envelope.
     */
    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * serializeNulls writes unset fields as explicit nulls, e.g. a guest's Email.
     * disableHtmlEscaping leaves characters such as < and = unescaped in text.
     */
    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    final JsonObject data;
    final Map<Long, User> users = new LinkedHashMap<>();
    /**
     * tokens maps each bearer token to a user Id, and pushTokens maps each push token to a user
     * Id. A user may hold several entries in each.
     */
    final Map<String, Long> tokens = new HashMap<>(), pushTokens = new HashMap<>();
    /**
     * codes holds pending verification codes keyed by purpose plus phone, e.g. "login+15550100",
     * and a successful useCode removes the entry. lastCodes keeps the latest code per phone for
     * lastCode() and is never cleared.
     */
    final Map<String, String> codes = new HashMap<>(), lastCodes = new HashMap<>();
    final List<JsonObject> fatwas = new ArrayList<>(), feedback = new ArrayList<>();
    final List<MyFatwa> myFatwas = new ArrayList<>();
    final List<Note> notes = new ArrayList<>();
    /**
     * Per-user sets keyed by user Id. favs() and seen() create an entry on first use.
     */
    final Map<Long, Set<Long>> favourites = new HashMap<>(), seen = new HashMap<>();
    /**
     * User Id, then fatwa Id, then +1 for a like or -1 for a dislike. fatwaDto adds up the votes
     * of all users.
     */
    final Map<Long, Map<Long, Integer>> likes = new HashMap<>();
    /**
     * User Id to the FatwaStatusLangID of each user who asked to be told when the service reopens.
     */
    final Map<Long, Integer> schedules = new HashMap<>();
    /**
     * Keyed by the request path without its leading slash, e.g.
     * "Images/ProfileImages/p1000_1001.jpg".
     */
    final Map<String, byte[]> images = new HashMap<>();
    final Random random = new Random();
    final OldApi old = new OldApi(this);
    boolean fatwaServiceOpen = true;
    /**
     * One counter for users, notes, uploads, feedback and asked questions, so new ids never repeat
     * across these kinds. Each new object takes the next value.
     */
    long nextId = 1000;
    HttpServer server;

    BackendServer() throws IOException {
        // Looks for data.json next to this class on the classpath first, then at the relative path
        // from the working directory.
        InputStream in = BackendServer.class.getResourceAsStream("data.json");
        if (in == null) in = Files.newInputStream(Paths.get("stubs/server/backend/data.json"));
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(r).getAsJsonObject();
        }
        // Seed Ids become the map keys unchanged, and a duplicated Id keeps the later user.
        for (User u : gson.fromJson(data.get("users"), User[].class)) users.put(u.Id, u);
        for (JsonElement e : data.getAsJsonArray("fatwas")) {
            JsonObject f = e.getAsJsonObject();
            int id = f.get("ID").getAsInt();
            // The date is derived from the ID, 5 days per ID after a fixed start at 09:00, so ID 3
            // lands 15 days in. FatwaCode is 10000 plus the ID, e.g. 10003. The stored JSON
            // objects are changed in place, so data's own fatwa list gains these fields too.
            String date = ISO.format(LocalDateTime.of(2023, 1, 1, 9, 0).plusDays(5L * id));
            f.addProperty("FatwaCode", String.valueOf(10000 + id));
            f.addProperty("FatwaDate", date);
            f.addProperty("UpdateDate", date);
            fatwas.add(f);
        }
        for (MyFatwa m : gson.fromJson(data.get("myFatwas"), MyFatwa[].class)) {
            fill(m);
            // Only answered seed requests get a mufti, named in the request's language.
            if (!m.Answer.isEmpty()) m.Mofti = mofti(code(m.LangID));
            myFatwas.add(m);
        }
        for (Note n : gson.fromJson(data.get("notifications"), Note[].class)) {
            // Seed notes get the server's start time, so they all share one CreationDate.
            n.CreationDate = now();
            notes.add(n);
        }
    }

    /**
     * Binds to the loopback address only, so only this machine can reach it. Port 0 lets the
     * system pick a free port, which port() then reports.
     */
    public static BackendServer start(int port) throws IOException {
        BackendServer b = new BackendServer();
        b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        b.server.createContext("/", b);
        b.server.start();
        return b;
    }

    public static void main(String[] args) throws IOException {
        // With no argument the server listens on port 8080. A non-numeric argument throws
        // NumberFormatException before anything starts.
        BackendServer b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in on http://127.0.0.1:" + b.port() + "/");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    /** The last 4-digit code "sent by SMS" to this number, e.g. "+201012345678". */
    public synchronized String lastCode(String phoneWithKey) {
        // key() only normalises the plus sign and outer spaces, unlike phone(), so inner spaces
        // must already be gone or the lookup misses.
        return lastCodes.get(key(phoneWithKey));
    }

    /** The title and message of the last complaint or suggestion received, e.g. "Late answer: ...". */
    public synchronized String lastFeedback() {
        // Throws IndexOutOfBoundsException when no complaint or suggestion has arrived yet.
        JsonObject o = feedback.get(feedback.size() - 1);
        return o.get("Title").getAsString() + ": " + o.get("Message").getAsString();
    }

    /** Opens or closes the fatwa service; opening it notifies the users who asked to be told. */
    public synchronized void setFatwaServiceOpen(boolean open) {
        // Notes go out only on a change from closed to open. Each scheduled user gets one group-2
        // note, and the schedule map is emptied, so a later reopening notifies no one until users
        // subscribe again.
        if (open && !fatwaServiceOpen) {
            for (Long user : schedules.keySet())
                addNote(user, 2, 0, data.getAsJsonObject("texts").get("opened"), data.getAsJsonObject("fatwaService").get("Note"));
            schedules.clear();
        }
        fatwaServiceOpen = open;
    }

    /** Adds a notification for the user with this LoginDTO Id, or for everyone when userId is null; returns its Id. */
    public synchronized long addNotification(String userId, int groupCode, long referenceId, String title, String description) {
        // A userId that is not a number throws NumberFormatException. Plain strings as title and
        // description are shown unchanged in every language by tr().
        return addNote(userId == null ? null : Long.valueOf(userId), groupCode, referenceId, new JsonPrimitive(title), new JsonPrimitive(description)).Id;
    }

    /** Answers a question of the inbox (as the mufti would) and notifies its owner (group 3). */
    public synchronized void answerMyFatwa(int fatwaId, String answer) {
        // Answers the first request with this id. IsReaded goes back to false, so the user sees
        // the request as unread until GetMyFatwaDetails. The note's title is the shared answered
        // text and its description is the question.
        for (MyFatwa m : myFatwas)
            if (m.FatwaID == fatwaId) {
                m.Answer = answer;
                m.UpdateDate = now();
                m.IsReaded = false;
                m.Mofti = mofti(code(m.LangID));
                addNote((long) m.UserID, 3, fatwaId, data.getAsJsonObject("texts").get("answered"), new JsonPrimitive(m.Question));
                return;
            }
        throw new IllegalArgumentException("No fatwa request " + fatwaId);
    }

    /** Sets the last AutoUpdate entry of the metadata. */
    public synchronized void setForceUpdate(int androidVersion, boolean force) {
        // Changes the loaded JSON itself, so the next getMetaData returns the new values. An empty
        // autoUpdate array makes a.get throw.
        JsonArray a = data.getAsJsonArray("autoUpdate");
        JsonObject o = a.get(a.size() - 1).getAsJsonObject();
        o.addProperty("AndroidVersion", String.valueOf(androidVersion));
        o.addProperty("EnableAndroidForceUpdate", force);
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String path = uri.getPath(), type = "application/json; charset=utf-8";
        int status = 200;
        byte[] out;
        try {
            // Query parameters are read first. For form posts the body fields are merged in
            // afterwards and win on a clash.
            Map<String, String> q = params(uri.getRawQuery());
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            // String.valueOf turns a missing header into "null", so neither check below matches
            // and q and an empty JSON body are used.
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (path.startsWith("/Images/")) {
                // Uploaded images are looked up without the leading slash. Any other /Images/ path
                // gets the generated PNG, so image requests never end in a 404.
                out = images.containsKey(path.substring(1)) ? images.get(path.substring(1)) : PNG;
                // The identity check against PNG picks the content type, so uploaded bytes are
                // always labelled JPEG whatever they hold.
                type = out == PNG ? "image/png" : "image/jpeg";
            } else if (OldApi.handles(path)) {
                // The first five characters of the path are dropped before the route goes to
                // OldApi. Its result is sent bare, without the model, metas and errors envelope
                // used for /api/.
                out = gson.toJson(old.answer(path.substring(5), q)).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/api/")) {
                if (ct.contains("form")) q.putAll(params(body));
                // A JSON body that is empty or not an object throws here and ends as a 500.
                JsonObject b = ct.contains("json") ? new JsonParser().parse(body).getAsJsonObject() : new JsonObject();
                JsonObject env = new JsonObject();
                // Whatever api() returns, whether a DTO, a list, a Boolean or a Long, becomes the
                // model member of the envelope.
                env.add("model", gson.toJsonTree(api(path.substring(5), q, b, ex.getRequestHeaders().getFirst("Authorization"))));
                env.add("metas", new JsonObject());
                env.add("errors", null);
                out = gson.toJson(env).getBytes(StandardCharsets.UTF_8);
            } else throw new ApiError(2, "Not found");
        } catch (ApiError e) {
            int c = e.code;
            // 401 stays 401, codes 2 and 19 give 404, and codes 42, 49 and 50 give 403. Every
            // other code gives 400, e.g. a wrong verification code (6) returns 400 with Code 6 in
            // errors.
            status = c == 401 ? 401 : c == 2 || c == 19 ? 404 : c == 42 || c == 49 || c == 50 ? 403 : 400;
            out = error(c, e.getMessage());
        } catch (Exception e) {
            // Any other exception, such as a malformed body or a missing seed member, gives a 500
            // with app code 3 and the exception text.
            e.printStackTrace();
            status = 500;
            out = error(3, String.valueOf(e));
        }
        // Error bodies are JSON even on image paths, so the image content type is only used for a
        // 200.
        ex.getResponseHeaders().set("Content-Type", status == 200 ? type : "application/json; charset=utf-8");
        // out is never empty here, which matters because HttpServer takes a length of 0 to mean
        // chunked encoding.
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /**
     * The same envelope as a success, but with model null and errors filled in.
     */
    byte[] error(int code, String message) {
        JsonObject env = new JsonObject(), err = new JsonObject();
        err.addProperty("Code", code);
        err.addProperty("message", message);
        env.add("model", null);
        env.add("metas", new JsonObject());
        env.add("errors", err);
        return gson.toJson(env).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The first switch covers the endpoints that need no token and returns from inside it. Every
     * other name falls through to the bearer check, so it needs a valid token of an enabled user.
     * A missing LangID or Page counts as 0.
     */
    Object api(String name, Map<String, String> q, JsonObject b, String auth) {
        int lid = num(q, "LangID"), page = num(q, "Page");
        String lc = code(lid);
        switch (name) {
            case "getMetaData":
                return meta(lid(lid), lc);
            case "Login": {
                // The code is sent only to an enabled user, but the DTO comes back either way and
                // carries no token. The token comes from Verify.
                String p = phone(q.get("PhoneNumberWithKey"));
                User u = byPhone(p);
                if (u == null) throw new ApiError(19, "This phone is not registered");
                if (u.Enabled) sendCode("login", p);
                return dto(u);
            }
            case "LoginForOldUsers": {
                // email() rejects a malformed address with code 5 before any lookup. The password
                // is compared as stored text.
                User u = byEmail(email(q.get("OldEmail")));
                if (u == null || u.Password == null || !u.Password.equals(q.get("Password")))
                    throw new ApiError(7, "Wrong email or password");
                String k = key(q.get("PhoneKey")), p = phone(k + str(q, "Phone"));
                User o = byPhone(p);
                // The new phone may already belong to this same user, but not to another one.
                if (o != null && o != u) throw new ApiError(51, "This phone belongs to another account");
                // A disabled account keeps its old phone and gets no code, yet the call still
                // returns its DTO.
                if (u.Enabled) {
                    u.PhoneKey = k;
                    u.Phone = p.substring(k.length());
                    sendCode("login", p);
                }
                return dto(u);
            }
            case "LoginAsGuest": {
                // A guest gets a token at once and has no phone, so byPhone never finds it.
                User u = newUser();
                u.UserFullName = "Guest";
                u.IsGuest = u.Verified = true;
                return withToken(u);
            }
            case "Verify": {
                String p = phone(key(q.get("PhoneKey")) + str(q, "Phone"));
                User u = byPhone(p);
                if (u == null) throw new ApiError(19, "This phone is not registered");
                if (!u.Enabled) throw new ApiError(42, "Your account is disabled");
                // useCode throws before Verified is set. A wrong code therefore leaves the account
                // unverified and the pending code in place for another try.
                useCode("login", p, q.get("vcode"));
                u.Verified = true;
                return withToken(u);
            }
            case "Register": {
                String k = key(q.get("PhoneKey")), p = phone(k + str(q, "Phone"));
                String n = str(q, "UserFullName").trim(), mail = str(q, "Email").trim();
                // Checks run in this order: taken phone (1), empty name (17), bad or taken email
                // (5 or 52), bad date (17). The user is only created after all of them pass.
                if (byPhone(p) != null) throw new ApiError(1, "This phone is registered before");
                if (n.isEmpty()) throw new ApiError(17, "The name is required");
                checkEmail(mail, null);
                String birth = date(q.get("BirthDate"));
                User u = newUser();
                u.UserFullName = n;
                u.Email = mail.isEmpty() ? null : mail;
                u.PhoneKey = k;
                u.Phone = p.substring(k.length());
                // Boolean.valueOf gives false for anything but "true" in any case, a missing
                // Gender included.
                u.Gender = Boolean.valueOf(str(q, "Gender"));
                u.LangID = lid;
                // CountryID stays null when the parameter is absent, but an empty value parses as
                // 0.
                u.CountryID = q.containsKey("CountryID") ? numL(q, "CountryID") : null;
                u.BirthDate = birth;
                sendCode("login", p);
                return dto(u);
            }
            case "ForgetPassword": {
                // The address is not checked for format here. When nothing matches, the answer is
                // a normal model with ID "-1" rather than an error, and the password only goes to
                // the console.
                String mail = str(q, "Email").trim();
                User u = byEmail(mail);
                JsonObject o = new JsonObject();
                if (u == null || u.Password == null) {
                    o.addProperty("ID", "-1");
                    o.addProperty("Message", "No account uses this email");
                } else {
                    System.out.println("Mail to " + mail + ": your password is " + u.Password);
                    o.addProperty("ID", String.valueOf(u.Id));
                    o.addProperty("Message", "Your password was sent to your email");
                }
                return o;
            }
        }
        // Any header without the "Bearer " prefix gives an empty token, which never matches the
        // UUID keys in tokens, so the request ends with a 401.
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
        final User u = tokens.containsKey(token) ? users.get(tokens.get(token)) : null;
        if (u == null) throw new ApiError(401, "Missing or ended token");
        // A disabled account is turned away even when its token is valid.
        if (!u.Enabled) throw new ApiError(42, "Your account is disabled");
        switch (name) {
            case "GetProfile":
                return dto(u);
            case "EditFullName": {
                String n = str(q, "FullName").trim();
                if (n.isEmpty()) throw new ApiError(17, "The name is required");
                u.UserFullName = n;
                return dto(u);
            }
            case "EditProfile": {
                // A null or absent member keeps the old value, and an empty Email clears it. The
                // name, email and date checks all run before any field is written, so a rejected
                // edit changes none of them.
                String n = s(b, "UserFullName"), mail = s(b, "Email");
                if (n != null && n.trim().isEmpty()) throw new ApiError(17, "The name is required");
                if (mail != null) checkEmail(mail.trim(), u);
                String birth = has(b, "BirthDate") ? date(s(b, "BirthDate")) : u.BirthDate;
                if (n != null) u.UserFullName = n.trim();
                if (mail != null) u.Email = mail.trim().isEmpty() ? null : mail.trim();
                if (has(b, "Gender")) u.Gender = b.get("Gender").getAsBoolean();
                if (has(b, "CountryID")) u.CountryID = b.get("CountryID").getAsLong();
                u.BirthDate = birth;
                return dto(u);
            }
            case "ChangePhoto": {
                byte[] img;
                try {
                    // The MIME decoder skips line breaks and other characters outside the Base64
                    // alphabet. A decode error and an empty result both end as code 17.
                    img = Base64.getMimeDecoder().decode(str(q, "ProfileImage"));
                } catch (IllegalArgumentException e) {
                    img = new byte[0];
                }
                if (img.length == 0) throw new ApiError(17, "No image");
                // Each upload gets a new name from the shared counter, e.g. p1000_1005.jpg, and
                // the previous image stays in the map.
                u.ProfileImage = "p" + u.Id + "_" + nextId++ + ".jpg";
                images.put("Images/ProfileImages/" + u.ProfileImage, img);
                return dto(u);
            }
            case "CheckPhoneNumber": {
                String p = phone(q.get("PhoneNumberWithKey"));
                User o = byPhone(p);
                if (o != null && o != u) throw new ApiError(51, "This phone belongs to another account");
                // The code is stored under "edit" plus the user Id, so only this user can spend it
                // in EditPhoneNumber, and only for the same phone.
                sendCode("edit" + u.Id, p);
                return dto(u);
            }
            case "EditPhoneNumber": {
                String k = key(q.get("NewPhoneKey")), p = phone(k + str(q, "NewPhone"));
                User o = byPhone(p);
                if (o != null && o != u) throw new ApiError(51, "This phone belongs to another account");
                // Ownership of the phone is checked again before the code is spent, since another
                // account may have taken it after CheckPhoneNumber.
                useCode("edit" + u.Id, p, q.get("vcode"));
                u.PhoneKey = k;
                u.Phone = p.substring(k.length());
                u.Verified = true;
                return dto(u);
            }
            case "Logout":
                // Ends only this token, so the user's other sessions stay valid, while every push
                // token of the user is dropped.
                tokens.remove(token);
                pushTokens.values().removeIf(id -> id == u.Id);
                return true;
            case "AddPushToken":
                if (str(q, "Token").isEmpty()) throw new ApiError(17, "No push token");
                pushTokens.put(q.get("Token"), u.Id);
                // A LangID of 0 or a missing one leaves the user's language unchanged.
                if (lid > 0) u.LangID = lid;
                return true;
            case "GetAllNotification": {
                JsonArray a = new JsonArray();
                // notesFor returns the newest first, and paging is applied to that order.
                for (Note n : page(notesFor(u, lid), page)) a.add(note(n, lc));
                return a;
            }
            case "GetAllNotificationCount": {
                List<Note> l = notesFor(u, lid);
                int s = 0;
                // Only notes visible under the current language filter are counted, so the numbers
                // can change with LangID.
                for (Note n : l) if (seen(u).contains(n.Id)) s++;
                JsonObject o = new JsonObject();
                o.addProperty("AllNotificationsCount", l.size());
                o.addProperty("SeenNotificationsCount", s);
                return o;
            }
            case "SeeAllNotifications":
                // Marks as seen only the notes visible under this language filter.
                for (Note n : notesFor(u, lid)) seen(u).add(n.Id);
                return true;
            case "GetMobileCategory":
                // These lists are not paged: page 0 returns everything and any other page is
                // empty.
                return page == 0 ? locAll("categories", lc) : new JsonArray();
            case "GetFatwaClasses":
                return page == 0 ? locAll("classes", lc) : new JsonArray();
            case "GetMobileStaticPages":
                return page == 0 ? locAll("pages", lc) : new JsonArray();
            case "GetFatwaOccasions": {
                JsonArray a = new JsonArray();
                // Inactive occasions are skipped. Each active one embeds all its fatwas unpaged,
                // its UpdateDate copies FromDate, and a LangID of 0 lets find match every
                // language.
                for (JsonElement e : data.getAsJsonArray("occasions")) {
                    JsonObject o = loc(e, lc);
                    if (!o.get("Active").getAsBoolean()) continue;
                    o.addProperty("LangID", lid);
                    o.addProperty("UpdateDate", o.get("FromDate").getAsString());
                    o.add("MobileFatawas", list(find(lid, "", 0, o.get("ID").getAsLong()), u));
                    a.add(o);
                }
                return a;
            }
            case "GetFatwaByOccasionId":
                // LangID is not passed to find here (0 matches every language), unlike
                // SearchFatwa.
                return list(page(find(0, "", 0, numL(q, "OccasionId")), page), u);
            case "SearchFatwa":
                // A missing KeyWord matches everything, because find treats null as an empty
                // string and every text contains it.
                return list(page(find(lid, q.get("KeyWord"), numL(q, "CategoryID"), 0), page), u);
            case "GetFatwaCategoriesWithFatwaCount": {
                JsonArray a = new JsonArray();
                long cat = numL(q, "CategoryID");
                if (page == 0)
                    for (JsonElement e : data.getAsJsonArray("categories")) {
                        long id = e.getAsJsonObject().get("ID").getAsLong();
                        // When CategoryID is set, only that category is counted. Categories with
                        // no match are left out, and DisplayOrder simply repeats the category ID.
                        int n = cat > 0 && id != cat ? 0 : find(lid, q.get("KeyWord"), id, 0).size();
                        if (n == 0) continue;
                        JsonObject o = loc(e, lc);
                        o.remove("Icon");
                        o.addProperty("FatwaCount", n);
                        o.addProperty("DisplayOrder", id);
                        a.add(o);
                    }
                return a;
            }
            case "GetFatwaDetails": {
                JsonObject f = fatwa(numL(q, "FatwaId")), o = fatwaDto(f, u);
                List<JsonObject> related = find(f.get("LangID").getAsInt(), "", f.get("CategoryID").getAsLong(), 0);
                // find returns the stored objects themselves, so remove takes the fatwa being
                // shown out of its own related list. The first five that remain are returned.
                related.remove(f);
                o.add("Mofti", mofti(code(f.get("LangID").getAsInt())));
                o.add("RelatedFatawa", list(related.subList(0, Math.min(5, related.size())), u));
                return o;
            }
            case "FavoriteAndUnfavoriteFatwa": {
                long id = fatwa(numL(q, "FatwaId")).get("ID").getAsLong();
                // Adding a favourite that is already there keeps its place in the LinkedHashSet.
                // GetFavoriteFatwa reverses the order, so the oldest favourite comes last.
                if (Boolean.parseBoolean(q.get("AddToFavorite"))) favs(u).add(id);
                else favs(u).remove(id);
                return true;
            }
            case "GetFavoriteFatwa": {
                List<JsonObject> l = new ArrayList<>();
                for (Long id : favs(u)) l.add(0, fatwa(id));
                return list(page(l, page), u);
            }
            case "LikeAndDislikeFatwa": {
                long id = fatwa(numL(q, "FatwaId")).get("ID").getAsLong();
                int v = Boolean.parseBoolean(q.get("IsLike")) ? 1 : -1;
                Map<Long, Integer> m = likes(u);
                // Repeating the same vote removes it, and the opposite vote replaces it, e.g. like
                // then like leaves no vote, and like then dislike leaves -1.
                if (m.containsKey(id) && m.get(id) == v) m.remove(id);
                else m.put(id, v);
                return true;
            }
            case "GetFatwaRequestStatus": {
                JsonObject o = loc(data.get("fatwaService"), lc);
                // The open flag is sent as 1 or 0.
                o.addProperty("ServiceOn", fatwaServiceOpen ? 1 : 0);
                o.addProperty("LangID", lid(lid));
                return o;
            }
            case "AddFatwa": {
                // ClassID and LangID default to 0. ask() rejects class 0 unless classes holds an
                // ID 0, and maps an unknown LangID to the fallback language.
                MyFatwa m = ask(u, has(b, "ClassID") ? b.get("ClassID").getAsInt() : 0, s(b, "Subject"), s(b, "Question"),
                        has(b, "LangID") ? b.get("LangID").getAsInt() : 0);
                m.IsMobile = has(b, "IsMobile") ? b.get("IsMobile").getAsInt() : 0;
                m.DeviceVendor = s(b, "DeviceVendor");
                m.OSVersion = s(b, "OSVersion");
                m.OS = s(b, "OS");
                m.AppVersion = s(b, "AppVersion");
                return (long) m.FatwaID;
            }
            case "GetMyFatwa": {
                // The keyword is matched case-insensitively against subject, question and answer
                // joined together. Matches come newest first.
                String k = str(q, "KeyWord").trim().toLowerCase(Locale.ROOT);
                List<MyFatwa> l = new ArrayList<>();
                for (MyFatwa m : myFatwas)
                    if (m.UserID == u.Id && (m.Subject + " " + m.Question + " " + m.Answer).toLowerCase(Locale.ROOT).contains(k)) l.add(0, m);
                return page(l, page);
            }
            case "GetMyFatwaDetails": {
                long id = numL(q, "FatwaId");
                for (MyFatwa m : myFatwas)
                    if (m.UserID == u.Id && m.FatwaID == id) {
                        // Reading an answered request marks it read, while an unanswered one stays
                        // unread.
                        if (!m.Answer.isEmpty()) m.IsReaded = true;
                        return m;
                    }
                // Another user's id gets the same not-found error as an id that does not exist.
                throw new ApiError(2, "Fatwa not found");
            }
            case "DeleteFatwa": {
                Set<Integer> ids = new HashSet<>();
                // IDs that belong to other users or do not exist are ignored, and the call still
                // returns true.
                if (has(b, "IDs")) for (JsonElement e : b.getAsJsonArray("IDs")) ids.add(e.getAsInt());
                myFatwas.removeIf(m -> m.UserID == u.Id && ids.contains(m.FatwaID));
                return true;
            }
            case "GetScheduledNotification": {
                JsonObject o = new JsonObject();
                o.addProperty("UserID", String.valueOf(u.Id));
                o.addProperty("IsAddShedule", schedules.containsKey(u.Id));
                // FatwaStatusLangID is 0 when the user has no schedule.
                o.addProperty("FatwaStatusLangID", schedules.containsKey(u.Id) ? schedules.get(u.Id) : 0);
                return o;
            }
            case "ScheduleNotification":
                // Subscribing again replaces the stored language. setFatwaServiceOpen empties the
                // map when it sends its notes.
                if (Boolean.parseBoolean(q.get("IsAddShedule"))) schedules.put(u.Id, num(q, "FatwaStatusLangID"));
                else schedules.remove(u.Id);
                return true;
            case "AddSuggestion":
            case "AddComplaint": {
                // Both endpoints store feedback the same way. The whole body is copied, so extra
                // client fields are kept and echoed back, while ID, UserID and CreationDate
                // overwrite any sent values.
                if (str(s(b, "Title")).trim().isEmpty() || str(s(b, "Message")).trim().isEmpty())
                    throw new ApiError(17, "Title and message are required");
                JsonObject o = b.deepCopy();
                o.addProperty("ID", nextId++);
                o.addProperty("UserID", String.valueOf(u.Id));
                o.addProperty("CreationDate", now());
                feedback.add(o);
                return o;
            }
        }
        // Reached for a token-checked request whose name no case handles, and answered with a 404.
        throw new ApiError(2, "Unknown endpoint " + name);
    }

    /**
     * Checks run in order: a closed service (49, a 403), then an empty question or an unknown
     * class (17). The id comes from the shared counter cast to int, and fill() makes FatwaCode
     * 50000 plus it, e.g. id 1003 gives 51003.
     */
    MyFatwa ask(User u, int classId, String subject, String question, int langId) {
        if (!fatwaServiceOpen) throw new ApiError(49, "The fatwa service is closed now");
        if (question == null || question.trim().isEmpty() || byId("classes", classId) == null)
            throw new ApiError(17, "A class and a question are required");
        MyFatwa m = new MyFatwa();
        m.FatwaID = (int) nextId++;
        m.UserID = (int) u.Id;
        m.ClassID = classId;
        m.Subject = subject;
        m.Question = question.trim();
        m.LangID = lid(langId);
        fill(m);
        myFatwas.add(m);
        return m;
    }

    void fill(MyFatwa m) {
        JsonObject c = new JsonObject();
        c.addProperty("ID", m.ClassID);
        // Throws NullPointerException when the class id is not in classes. ask() checks this
        // first, but a seed request naming an unknown class makes construction fail.
        c.addProperty("Name", tr(byId("classes", m.ClassID).get("Name"), code(m.LangID)));
        m.FatwaClass = c;
        m.FatwaCode = String.valueOf(50000 + m.FatwaID);
        // An absent subject defaults to the class name in the request's language.
        if (m.Subject == null) m.Subject = c.get("Name").getAsString();
        // Only when FatwaDate is missing are both dates set to now. A loaded FatwaDate leaves
        // UpdateDate as it was loaded.
        if (m.FatwaDate == null) m.FatwaDate = m.UpdateDate = now();
    }

    /**
     * LangID is left at 0, so the note shows in every language.
     */
    Note addNote(Long userId, int group, long ref, JsonElement title, JsonElement description) {
        Note n = new Note();
        n.Id = nextId++;
        n.UserID = userId;
        n.NotificationGroupCode = group;
        n.ReferenceId = ref;
        n.Title = title;
        n.Description = description;
        n.CreationDate = now();
        notes.add(n);
        return n;
    }

    List<Note> notesFor(User u, int lid) {
        List<Note> l = new ArrayList<>();
        for (Note n : notes)
            if ((n.UserID == null || n.UserID == u.Id) && (n.LangID == 0 || lid == 0 || n.LangID == lid)) l.add(0, n);
        return l;
    }

    JsonObject note(Note n, String lc) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", n.Id);
        o.addProperty("UserID", n.UserID == null ? null : String.valueOf(n.UserID));
        o.addProperty("NotificationGroupCode", n.NotificationGroupCode);
        o.addProperty("ReferenceId", n.ReferenceId);
        o.addProperty("Title", tr(n.Title, lc));
        o.addProperty("Description", tr(n.Description, lc));
        o.addProperty("CreationDate", n.CreationDate);
        o.addProperty("NotificationTypeId", n.NotificationGroupCode);
        // The type name is looked up with the group code as a string key. A group missing from
        // notificationTypes gives a null name, and the icon name is simply "n" plus the code.
        o.addProperty("NotificationTypeName", tr(data.getAsJsonObject("notificationTypes").get("" + n.NotificationGroupCode), lc));
        o.addProperty("NotificationTypeIcon", "n" + n.NotificationGroupCode + ".png");
        return o;
    }

    JsonObject meta(int lid, String lc) {
        JsonObject o = new JsonObject(), hijri = new JsonObject();
        o.add("LanguagesDTO", data.get("languages"));
        o.add("SettingDTO", locAll("settings", lc));
        o.add("CountryDTO", locAll("countries", lc));
        o.add("AboutUsDTO", description(tr(data.get("about"), lc)));
        o.add("TermsAndConditionDTO", description(tr(data.get("terms"), lc)));
        o.add("CurrentMofti", loc(data.get("mofti"), lc));
        HijrahDate h = HijrahDate.now();
        // Uses the machine's local time, unlike now(), which every stored date uses and which runs
        // on UTC.
        hijri.addProperty("CurrentDate", now(LocalDateTime.now()));
        hijri.addProperty("Years", h.get(ChronoField.YEAR));
        hijri.addProperty("Months", h.get(ChronoField.MONTH_OF_YEAR));
        hijri.addProperty("Days", h.get(ChronoField.DAY_OF_MONTH));
        o.add("HijriDate", hijri);
        o.add("AutoUpdate", locAll("autoUpdate", lc));
        // The caller passes the language through lid(), so an unknown LangID counts the fatwas of
        // the fallback language.
        o.addProperty("FatawaCount", find(lid, "", 0, 0).size());
        return o;
    }

    /**
     * Wraps a single text in a one-element array of objects, the shape used for about and terms.
     */
    JsonArray description(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("Description", text);
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    /**
     * The one mufti record from the seed data, with its name in the requested language and its
     * Image value passed through unchanged.
     */
    JsonObject mofti(String lc) {
        JsonObject m = data.getAsJsonObject("mofti"), o = new JsonObject();
        o.addProperty("MoftiID", m.get("MoftiID").getAsLong());
        o.addProperty("MoftiName", tr(m.get("Name"), lc));
        o.addProperty("Image", m.get("Image").getAsString());
        return o;
    }

    /**
     * Each filter is off when its value is 0 or less, or when the keyword is empty. Matching is a
     * case-insensitive substring of title, question and answer joined by spaces, so "a b" can
     * match across the end of the title and the start of the question. The stored objects are
     * returned, not copies.
     */
    List<JsonObject> find(int lid, String keyWord, long cat, long occ) {
        String k = str(keyWord).trim().toLowerCase(Locale.ROOT);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject f : fatwas)
            if ((lid <= 0 || f.get("LangID").getAsInt() == lid) && (cat <= 0 || f.get("CategoryID").getAsLong() == cat)
                    && (occ <= 0 || f.get("OccasionID").getAsLong() == occ)
                    && (f.get("Title").getAsString() + " " + f.get("Question").getAsString() + " " + f.get("Answer").getAsString())
                    .toLowerCase(Locale.ROOT).contains(k)) l.add(f);
        return l;
    }

    JsonObject fatwa(long id) {
        // Unknown ids give code 2, which handle() turns into a 404.
        for (JsonObject f : fatwas) if (f.get("ID").getAsLong() == id) return f;
        throw new ApiError(2, "Fatwa not found");
    }

    JsonArray list(List<JsonObject> l, User u) {
        JsonArray a = new JsonArray();
        for (JsonObject f : l) a.add(fatwaDto(f, u));
        return a;
    }

    /**
     * Works on a deep copy so per-user flags never reach the stored fatwa. Votes are counted over
     * all users on each call, e.g. two likes and one dislike give LikesCount 2 and DislikesCount
     * 1.
     */
    JsonObject fatwaDto(JsonObject f, User u) {
        JsonObject o = f.deepCopy();
        long id = f.get("ID").getAsLong();
        int up = 0, down = 0;
        for (Map<Long, Integer> m : likes.values())
            if (m.containsKey(id)) {
                if (m.get(id) > 0) up++;
                else down++;
            }
        // likes(u) creates an empty entry for a user with no votes, which the count above then
        // sees as having no vote.
        Integer mine = likes(u).get(id);
        o.addProperty("IsFavorite", favs(u).contains(id));
        o.addProperty("IsLiked", mine != null && mine > 0);
        o.addProperty("IsDisliked", mine != null && mine < 0);
        o.addProperty("LikesCount", up);
        o.addProperty("DislikesCount", down);
        return o;
    }

    Set<Long> favs(User u) {
        // Creates the user's set on first use, so callers never get null.
        if (!favourites.containsKey(u.Id)) favourites.put(u.Id, new LinkedHashSet<Long>());
        return favourites.get(u.Id);
    }

    Set<Long> seen(User u) {
        if (!seen.containsKey(u.Id)) seen.put(u.Id, new HashSet<Long>());
        return seen.get(u.Id);
    }

    Map<Long, Integer> likes(User u) {
        if (!likes.containsKey(u.Id)) likes.put(u.Id, new HashMap<Long, Integer>());
        return likes.get(u.Id);
    }

    /**
     * New users start enabled but not verified, and are added to users at once.
     */
    User newUser() {
        User u = new User();
        u.Id = nextId++;
        u.Enabled = true;
        users.put(u.Id, u);
        return u;
    }

    JsonObject dto(User u) {
        // Password is removed, and Id is sent as a string although it is stored as a number.
        JsonObject o = gson.toJsonTree(u).getAsJsonObject();
        o.remove("Password");
        o.addProperty("Id", String.valueOf(u.Id));
        return o;
    }

    JsonObject withToken(User u) {
        // Each call adds a new token and keeps older ones valid. The token goes inside a
        // one-element array under Token.
        String t = UUID.randomUUID().toString();
        tokens.put(t, u.Id);
        JsonObject o = dto(u), tk = new JsonObject();
        tk.addProperty("AccessToken", t);
        tk.addProperty("TokenType", "Bearer");
        JsonArray a = new JsonArray();
        a.add(tk);
        o.add("Token", a);
        return o;
    }

    User byPhone(String p) {
        // Compares key and number joined, so the argument must already be normalised by phone().
        // Users without a phone never match, and the first match in insertion order wins.
        for (User u : users.values()) if (u.PhoneKey != null && u.Phone != null && p.equals(u.PhoneKey + u.Phone)) return u;
        return null;
    }

    User byEmail(String mail) {
        // Case-insensitive but not trimmed, so callers trim first.
        for (User u : users.values()) if (u.Email != null && u.Email.equalsIgnoreCase(mail)) return u;
        return null;
    }

    String email(String mail) {
        mail = str(mail).trim();
        // The address is trimmed before the check, and the trimmed form is returned.
        if (!mail.matches(EMAIL)) throw new ApiError(5, "Invalid email");
        return mail;
    }

    void checkEmail(String mail, User self) {
        // An empty address means "no email" and is always accepted. A user may keep their own
        // address.
        if (mail.isEmpty()) return;
        User o = byEmail(email(mail));
        if (o != null && o != self) throw new ApiError(52, "This email is registered before");
    }

    void sendCode(String purpose, String p) {
        // Codes run from 1000 to 9999, so they always have four digits. A new code for the same
        // purpose and phone replaces the pending one.
        String c = String.valueOf(1000 + random.nextInt(9000));
        codes.put(purpose + p, c);
        lastCodes.put(p, c);
        System.out.println("SMS to " + p + ": your code is " + c);
    }

    void useCode(String purpose, String p, String vcode) {
        // A missing vcode compares as empty and never matches. When no code is pending, get
        // returns null and every code fails.
        if (!str(vcode).trim().equals(codes.get(purpose + p))) throw new ApiError(6, "Wrong verification code");
        codes.remove(purpose + p);
    }

    static String key(String k) {
        // Removes every plus sign and the outer spaces, then puts one plus in front, so " 20 " and
        // "+20" both give "+20", and null gives "+".
        return "+" + str(k).replace("+", "").trim();
    }

    static String phone(String p) {
        // Inner spaces are removed after key(), e.g. "1 555 0100" becomes "+15550100", which has 8
        // digits and passes.
        p = key(p).replace(" ", "");
        if (!p.matches(PHONE)) throw new ApiError(20, "Invalid phone number");
        return p;
    }

    static String date(String s) {
        if (str(s).trim().isEmpty()) return null;
        try {
            // Takes a space or a T between date and time, one- or two-digit fields and an optional
            // trailing fraction, and writes the value back zero-padded in ISO without the
            // fraction. A date with no time part fails with code 17.
            return ISO.format(LocalDateTime.parse(s.trim().replace('T', ' ').replaceAll("\\.\\d*$", ""), DateTimeFormatter.ofPattern("u-M-d H:m:s")));
        } catch (DateTimeParseException e) {
            throw new ApiError(17, "Invalid date " + s);
        }
    }

    static String now() {
        // Stored dates are in UTC.
        return now(LocalDateTime.now(ZoneOffset.UTC));
    }

    static String now(LocalDateTime t) {
        return ISO.format(t);
    }

    /**
     * An ID listed in languages is returned unchanged. Otherwise the SettingValue of the setting
     * with SettingCode 8 is used, or 1 when there is no such setting, so a missing LangID (0)
     * resolves through that setting.
     */
    int lid(int id) {
        for (JsonElement l : data.getAsJsonArray("languages")) if (l.getAsJsonObject().get("LangID").getAsInt() == id) return id;
        for (JsonElement s : data.getAsJsonArray("settings"))
            if (s.getAsJsonObject().get("SettingCode").getAsInt() == 8) return s.getAsJsonObject().get("SettingValue").getAsInt();
        return 1;
    }

    String code(int id) {
        id = lid(id);
        for (JsonElement l : data.getAsJsonArray("languages"))
            if (l.getAsJsonObject().get("LangID").getAsInt() == id) return l.getAsJsonObject().get("LangCode").getAsString();
        // "ar" is used only when even the resolved ID has no entry in languages.
        return "ar";
    }

    JsonObject byId(String list, long id) {
        // Returns null when no entry has that ID, which callers must check.
        for (JsonElement e : data.getAsJsonArray(list)) if (e.getAsJsonObject().get("ID").getAsLong() == id) return e.getAsJsonObject();
        return null;
    }

    /** A copy of the object with each {"ar":..,"en":..,"fr":..} member put in one language. */
    static JsonObject loc(JsonElement e, String lc) {
        JsonObject o = e.getAsJsonObject().deepCopy();
        for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet())
            if (m.getValue().isJsonObject()) o.addProperty(m.getKey(), tr(m.getValue(), lc));
        return o;
    }

    JsonArray locAll(String list, String lc) {
        JsonArray a = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(list)) a.add(loc(e, lc));
        return a;
    }

    static String tr(JsonElement e, String lc) {
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonObject()) return e.getAsString();
        JsonObject o = e.getAsJsonObject();
        // Falls back to the "ar" entry when the requested language is missing. If that is missing
        // too, get returns null and getAsString throws, which ends as a 500.
        return (o.has(lc) ? o.get(lc) : o.get("ar")).getAsString();
    }

    static <T> List<T> page(List<T> l, int page) {
        int from = page * PAGE;
        // Negative pages and pages past the end give an empty list, and the result is a new list,
        // not a view, e.g. with 23 items page 2 gives items 20 to 22 and page 3 gives none.
        if (page < 0 || from >= l.size()) return new ArrayList<>();
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + PAGE)));
    }

    static Map<String, String> params(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String part : raw.split("&")) {
            int i = part.indexOf('=');
            // A part without = maps to an empty value. A repeated name keeps the last value in the
            // place where it first appeared.
            m.put(decode(i < 0 ? part : part.substring(0, i)), i < 0 ? "" : decode(part.substring(i + 1)));
        }
        return m;
    }

    static String decode(String s) {
        try {
            // A '+' decodes to a space, so an unencoded "+20" arrives as " 20", which key() turns
            // back into "+20". A malformed escape such as a lone % throws
            // IllegalArgumentException, and the raw text is kept instead.
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    static String str(String s) {
        return s == null ? "" : s;
    }

    static String str(Map<String, String> q, String k) {
        return str(q.get(k));
    }

    static int num(Map<String, String> q, String k) {
        return (int) numL(q, k);
    }

    static long numL(Map<String, String> q, String k) {
        String v = str(q, k).trim();
        try {
            // An empty or missing value counts as 0, and a value that is not a number gives code
            // 17.
            return v.isEmpty() ? 0 : Long.parseLong(v);
        } catch (NumberFormatException e) {
            throw new ApiError(17, "Invalid " + k);
        }
    }

    static boolean has(JsonObject b, String k) {
        // A JSON null counts as absent.
        return b.has(k) && !b.get(k).isJsonNull();
    }

    static String s(JsonObject b, String k) {
        // getAsString on a JSON object member throws, which ends as a 500.
        return has(b, k) ? b.get(k).getAsString() : null;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Reads until read returns -1 at the end of the stream.
        for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
        return o.toByteArray();
    }

    static byte[] png() {
        BufferedImage i = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        // Fills all 64 pixels with one colour, using p % 8 as x and p / 8 as y.
        for (int p = 0; p < 64; p++) i.setRGB(p % 8, p / 8, 0x2E7D32);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        try {
            ImageIO.write(i, "png", o);
        } catch (IOException e) {
            // Wrapped unchecked so the static initialiser of PNG can call this method.
            throw new UncheckedIOException(e);
        }
        return o.toByteArray();
    }
}
