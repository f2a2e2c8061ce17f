// Stand-in for the app's API server: its in-memory state and endpoints (see the class comment below).
package com.selvifen.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's API server (its data and endpoints): the state seeded from
 * stubs/api-data.json and every endpoint of BDApiService that the app calls, each answer computed
 * from that state and the request. ApiServer puts it on HTTP.
 */
final class ApiState {

    static final class User {
        String id, email, password, displayName, avatar, subscriptionType;
        String givenName, surname, dateOfBirth, gender, state, country, phoneNumber;
    }

    static final class Artist {
        String id, displayName, bio, avatar, playlistId;
        String instagramUsername, tiktokUsername, twitterUsername, snapchatUsername, vimeoUsername, facebookUsername;
    }

    static final class Artwork {
        String id, name, description, artistId, price, image, video;
    }

    static final class Collection {
        String id, name, description, thumbnail, creatorId;
        List<String> artworkIds = new ArrayList<>();
        Set<String> followerIds = new LinkedHashSet<>();
    }

    static final class Category {
        String id, name;
        List<String> collectionIds = new ArrayList<>();
    }

    static final class Wallet {
        String userId, walletAddress;
    }

    /** The shape of stubs/api-data.json. */
    static final class Data {
        List<User> users;
        List<Artist> artists;
        List<Artwork> artworks;
        List<Collection> collections;
        List<Category> categories;
        List<JsonObject> devices;
        List<Wallet> wallets;
        JsonObject pricing;
    }

    static final class Reply {
        final int code;
        final String json;

        Reply(int code, String json) {
            this.code = code;
            this.json = json;
        }
    }

    /** One request: method, path segments, query, body and the user its token maps to. */
    static final class Call {
        final String method;
        final String[] segments;
        final Map<String, String> query;
        final byte[] body;
        final String contentType;
        final User user;
        final List<String> args = new ArrayList<>();

        Call(String method, String path, String rawQuery, byte[] body, String contentType, User user) {
            this.method = method;
            this.segments = path.replaceAll("^/+|/+$", "").split("/");
            this.query = decodeForm(rawQuery);
            this.body = body;
            this.contentType = contentType;
            this.user = user;
        }

        /** Matches "METHOD /a/STAR/b" segment by segment; each * is captured into args. */
        boolean is(String method, String pattern) {
            args.clear();
            String[] p = pattern.substring(1).split("/");
            if (!this.method.equals(method) || p.length != segments.length) return false;
            for (int i = 0; i < p.length; i++) {
                if (p[i].equals("*")) args.add(segments[i]);
                else if (!p[i].equals(segments[i])) return false;
            }
            return true;
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        JsonObject json() {
            JsonObject o = GSON.fromJson(text(), JsonObject.class);
            return o != null ? o : new JsonObject();
        }

        String jsonString(String key) {
            JsonElement e = json().get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        int number(String key, int def) {
            String v = query.get(key);
            return v == null ? def : Integer.parseInt(v);
        }
    }

    private static final Gson GSON = new Gson();

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Artist> artists = new LinkedHashMap<>();
    private final Map<String, Artwork> artworks = new LinkedHashMap<>();
    /** Newest first, so a user's new collection heads their list. */
    private final List<Collection> collections = new ArrayList<>();
    private final List<Category> categories;
    private final List<JsonObject> devices;
    private final List<Wallet> wallets;
    private final JsonObject pricing;
    private final Map<String, String> tokens = new HashMap<>();
    /** Upload id to {file name, owner's user id}, until the file arrives. */
    private final Map<String, String[]> pendingUploads = new HashMap<>();
    final List<ApiServer.Upload> uploads = new ArrayList<>();
    final List<String> playRequests = new ArrayList<>();

    ApiState(String seedJson) {
        Data d = GSON.fromJson(seedJson, Data.class);
        d.users.forEach(u -> users.put(u.id, u));
        d.artists.forEach(a -> artists.put(a.id, a));
        d.artworks.forEach(w -> artworks.put(w.id, w));
        collections.addAll(d.collections);
        categories = d.categories;
        devices = d.devices;
        wallets = d.wallets;
        pricing = d.pricing;
    }

    /** The user that an "Authorization: Bearer TOKEN" header maps to, or null. */
    synchronized User userForAuthorization(String header) {
        if (header == null) return null;
        String[] parts = header.trim().split("\\s+");
        if (parts.length != 2 || !parts[0].equalsIgnoreCase("Bearer")) return null;
        String userId = tokens.get(parts[1]);
        return userId == null ? null : users.get(userId);
    }

    synchronized User userByEmail(String email) {
        return users.values().stream().filter(u -> u.email.equalsIgnoreCase(email)).findFirst().orElse(null);
    }

    synchronized Reply handle(Call c, String base) {
        // Endpoints that take no token
        if (c.is("POST", "/v2/oauth/token")) return signIn(c);
        if (c.is("POST", "/users")) return createUser(c);
        if (c.is("POST", "/forgot")) return forgot(c);
        if (c.is("PUT", "/uploads/*")) return receiveUpload(c);
        User me = c.user;
        if (me == null) return error(401, "Invalid or missing access token");

        if (c.is("GET", "/v2/account")) return ok(account(me));
        if (c.is("PUT", "/users/*/password")) return changePassword(c, me);
        if (c.is("GET", "/v2/categories")) {
            List<Object> list = new ArrayList<>();
            for (Category cat : categories) {
                List<Object> cols = cat.collectionIds.stream().map(this::collection)
                        .filter(x -> x != null).map(x -> collectionJson(x, base)).collect(Collectors.toList());
                list.add(obj("id", cat.id, "name", cat.name, "collections", cols));
            }
            return ok(obj("categories", list, "total", list.size()));
        }
        if (c.is("GET", "/v2/collections")) {
            return ok(page(c, "collections", collections, x -> x.creatorId.equals(me.id), x -> collectionJson(x, base)));
        }
        if (c.is("GET", "/v2/collections/followed")) {
            return ok(page(c, "collections", collections, x -> x.followerIds.contains(me.id), x -> collectionJson(x, base)));
        }
        if (c.is("POST", "/v2/collections")) return createCollection(c, me, base);
        if (c.is("POST", "/v2/collections/favorites")) {
            Collection fav = collections.stream()
                    .filter(x -> x.creatorId.equals(me.id) && x.name.equals("Favorites")).findFirst().orElse(null);
            if (fav == null) fav = newCollection(me, "Favorites", null);
            return addArtwork(fav, c.jsonString("artworkId"));
        }
        if (c.is("GET", "/v2/collections/*")) {
            Collection col = collection(c.args.get(0));
            return col == null ? error(404, "Collection not found") : ok(obj("collection", collectionJson(col, base)));
        }
        if (c.is("DELETE", "/v2/collections/*")) {
            Collection col = collection(c.args.get(0));
            if (col == null) return error(404, "Collection not found");
            if (!col.creatorId.equals(me.id)) return error(403, "Only the creator can delete this collection");
            collections.remove(col);
            return ok(obj("message", "Collection deleted"));
        }
        if (c.is("POST", "/v2/collections/*")) {
            Collection col = collection(c.args.get(0));
            if (col == null) return error(404, "Collection not found");
            if (!col.creatorId.equals(me.id)) return error(403, "Only the creator can change this collection");
            return addArtwork(col, c.jsonString("artworkId"));
        }
        if (c.is("DELETE", "/v2/collections/*/*")) {
            Collection col = collection(c.args.get(0));
            if (col == null) return error(404, "Collection not found");
            if (!col.creatorId.equals(me.id)) return error(403, "Only the creator can change this collection");
            if (!col.artworkIds.remove(c.args.get(1))) return error(404, "Artwork is not in this collection");
            return ok(obj("message", "Artwork removed from collection"));
        }
        if (c.is("POST", "/v2/collections/*/followers")) {
            Collection col = collection(c.args.get(0));
            if (col == null) return error(404, "Collection not found");
            if (!me.id.equals(c.jsonString("userId"))) return error(403, "You can only follow as yourself");
            if (!col.followerIds.add(me.id)) return error(409, "You are already following that collection.");
            return ok(obj("message", "Collection followed"));
        }
        if (c.is("DELETE", "/v2/collections/*/followers/*")) {
            Collection col = collection(c.args.get(0));
            if (col == null) return error(404, "Collection not found");
            if (!me.id.equals(c.args.get(1))) return error(403, "You can only unfollow as yourself");
            if (!col.followerIds.remove(me.id)) return error(404, "You are not following that collection.");
            return ok(obj("message", "Collection unfollowed"));
        }
        if (c.is("GET", "/v2/artists")) {
            return ok(page(c, "artists", new ArrayList<>(artists.values()), x -> true, x -> artistJson(x, base)));
        }
        if (c.is("GET", "/v2/search/artist")) {
            String q = lower(c.query.get("query"));
            return ok(artists.values().stream().filter(a -> lower(a.displayName).contains(q))
                    .map(a -> artistJson(a, base)).collect(Collectors.toList()));
        }
        if (c.is("GET", "/v2/search/all")) {
            String q = lower(c.query.get("query"));
            return ok(obj(
                    "artists", artists.values().stream().filter(a -> lower(a.displayName).contains(q))
                            .map(a -> artistJson(a, base)).collect(Collectors.toList()),
                    "artwork", artworks.values().stream().filter(w -> lower(w.name).contains(q))
                            .map(w -> artworkJson(w, base)).collect(Collectors.toList()),
                    "collections", collections.stream().filter(x -> lower(x.name).contains(q))
                            .map(x -> collectionJson(x, base)).collect(Collectors.toList())));
        }
        if (c.is("GET", "/v2/devices")) {
            return ok(page(c, "devices", devices, d -> d.get("userId").getAsString().equals(me.id), d -> d));
        }
        if (c.is("POST", "/v2/devices")) {
            JsonObject d = c.json();
            String name = d.has("name") ? d.get("name").getAsString() : "";
            String uid = d.has("uid") ? d.get("uid").getAsString() : "";
            if (name.trim().isEmpty() || uid.trim().isEmpty()) return error(400, "A device needs a name and a uid");
            if (devices.stream().anyMatch(x -> x.get("uid").getAsString().equals(uid))) {
                return error(409, "This display is already paired");
            }
            d.addProperty("id", UUID.randomUUID().toString());
            d.addProperty("userId", me.id);
            devices.add(d);
            return ok(d);
        }
        if (c.is("PATCH", "/v2/devices/*")) {
            JsonObject d = device(me, c.args.get(0));
            if (d == null) return error(404, "Device not found");
            for (Map.Entry<String, JsonElement> e : c.json().entrySet()) {
                if (!e.getKey().equals("id") && !e.getKey().equals("userId") && !e.getKey().equals("uid")) {
                    d.add(e.getKey(), e.getValue());
                }
            }
            return ok(d);
        }
        if (c.is("DELETE", "/v2/devices/*")) {
            JsonObject d = device(me, c.args.get(0));
            if (d == null) return error(404, "Device not found");
            devices.remove(d);
            return ok(obj("message", "Device removed"));
        }
        if (c.is("POST", "/users/*/devices/play")) return play(c, me);
        if (c.is("PUT", "/users/*/devices/*")) {
            JsonObject d = device(me, c.args.get(1));
            if (d == null) return error(404, "Device not found");
            decodeForm(c.text()).forEach(d::addProperty);
            return ok(d);
        }
        if (c.is("GET", "/v2/wallets")) {
            return ok(wallets.stream().filter(w -> w.userId.equals(me.id))
                    .map(w -> obj("walletAddress", w.walletAddress)).collect(Collectors.toList()));
        }
        if (c.is("GET", "/v2/billing/subscriptions/pricing")) return ok(pricing);
        if (c.is("GET", "/v2/billing/manage")) {
            return ok(obj("sessionUrl", base + "/billing/sessions/" + UUID.randomUUID()));
        }
        if (c.is("POST", "/v2/uploads/new")) {
            String fileName = c.jsonString("fileName");
            if (fileName == null || fileName.isEmpty()) return error(400, "fileName is required");
            String id = UUID.randomUUID().toString();
            pendingUploads.put(id, new String[]{fileName, me.id});
            return ok(obj("presignedUrls", List.of(base + "/uploads/" + id)));
        }
        return error(404, "No such endpoint: " + c.method + " /" + String.join("/", c.segments));
    }

    private Reply signIn(Call c) {
        User u = userByEmail(String.valueOf(c.jsonString("email")));
        if (u == null || !u.password.equals(c.jsonString("password"))) {
            return error(401, "Incorrect email or password");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return ok(obj("access_token", token, "token_type", "Bearer",
                "refresh_token", UUID.randomUUID().toString().replace("-", "")));
    }

    private Reply createUser(Call c) {
        Map<String, String> f = decodeForm(c.text());
        String email = f.getOrDefault("email", "").trim();
        String password = f.getOrDefault("password", "");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || password.isEmpty()) {
            return error(400, "A valid email and a password are required");
        }
        if (userByEmail(email) != null) return error(409, "An account with this email already exists");
        User u = new User();
        u.id = UUID.randomUUID().toString();
        u.email = email;
        u.password = password;
        u.displayName = email.substring(0, email.indexOf('@'));
        u.avatar = "/media/users/" + u.id + ".png";
        u.subscriptionType = "free";
        u.givenName = f.get("givenName");
        u.surname = f.get("surname");
        u.dateOfBirth = f.get("dateOfBirth");
        u.gender = f.get("gender");
        u.state = f.get("state");
        u.country = f.get("country");
        u.phoneNumber = f.get("phoneNumber");
        users.put(u.id, u);
        return ok(userJson(u));
    }

    private Reply forgot(Call c) {
        String email = decodeForm(c.text()).get("email");
        if (email == null || userByEmail(email) == null) return error(404, "No account found for this email");
        return ok(obj("message", "Password reset instructions were sent to " + email));
    }

    private Reply changePassword(Call c, User me) {
        if (!c.args.get(0).equals(me.id)) return error(403, "You can only change your own password");
        String password = c.jsonString("password");
        if (password == null || password.isEmpty()) return error(400, "A new password is required");
        if (!password.equals(c.jsonString("passwordAgain"))) return error(400, "The passwords do not match");
        me.password = password;
        return ok(obj("message", "Password updated"));
    }

    private Reply createCollection(Call c, User me, String base) {
        String name = c.jsonString("name");
        if (name == null || name.trim().isEmpty()) return error(400, "A collection needs a name");
        if (collections.stream().anyMatch(x -> x.creatorId.equals(me.id) && x.name.equalsIgnoreCase(name.trim()))) {
            return error(409, "Collection name already exists");
        }
        return ok(collectionJson(newCollection(me, name.trim(), c.jsonString("description")), base));
    }

    private Collection newCollection(User me, String name, String description) {
        Collection col = new Collection();
        col.id = UUID.randomUUID().toString();
        col.name = name;
        col.description = description;
        col.creatorId = me.id;
        collections.add(0, col);
        return col;
    }

    private Reply addArtwork(Collection col, String artworkId) {
        if (artworkId == null || !artworks.containsKey(artworkId)) return error(404, "Artwork not found");
        if (col.artworkIds.contains(artworkId)) return error(409, "Artwork is already in " + col.name);
        col.artworkIds.add(artworkId);
        return ok(obj("message", "Artwork added to " + col.name));
    }

    private Reply play(Call c, User me) {
        if (!c.args.get(0).equals(me.id)) return error(403, "You can only play on your own displays");
        JsonObject body = c.json();
        List<String> ids = new ArrayList<>();
        if (body.has("deviceIds")) body.getAsJsonArray("deviceIds").forEach(e -> ids.add(e.getAsString()));
        if (ids.isEmpty() || ids.stream().anyMatch(id -> device(me, id) == null)) {
            return error(400, "Choose one or more of your displays");
        }
        String artworkId = body.has("artworkId") ? body.get("artworkId").getAsString() : null;
        String playlistId = body.has("playlistId") ? body.get("playlistId").getAsString() : null;
        if ((artworkId == null || !artworks.containsKey(artworkId))
                && (playlistId == null || collection(playlistId) == null)) {
            return error(404, "Nothing to play: unknown artwork or collection");
        }
        playRequests.add(body.toString());
        return ok(obj("message", "Playing on " + ids.size() + " display(s)"));
    }

    private Reply receiveUpload(Call c) {
        String[] pending = pendingUploads.remove(c.args.get(0));
        if (pending == null) return error(404, "Unknown or used upload URL");
        uploads.add(new ApiServer.Upload(pending[0], c.contentType, c.body));
        // The uploaded file becomes an artwork of its owner's "Personal uploads" collection
        User owner = users.get(pending[1]);
        Artwork w = new Artwork();
        w.id = c.args.get(0);
        w.name = pending[0];
        w.artistId = owner.id;
        w.image = "/media/uploads/" + w.id + ".jpg";
        artworks.put(w.id, w);
        Collection col = collections.stream()
                .filter(x -> x.creatorId.equals(owner.id) && x.name.equals("Personal uploads")).findFirst().orElse(null);
        if (col == null) col = newCollection(owner, "Personal uploads", null);
        col.artworkIds.add(w.id);
        return ok(obj("message", "Upload received"));
    }

    /** Adds an artist with only a display name and returns its id. */
    String addArtist(String displayName) {
        Artist a = new Artist();
        a.id = UUID.randomUUID().toString();
        a.displayName = displayName;
        artists.put(a.id, a);
        return a.id;
    }

    private Collection collection(String id) {
        return collections.stream().filter(x -> x.id.equals(id)).findFirst().orElse(null);
    }

    private JsonObject device(User me, String id) {
        return devices.stream().filter(d -> d.get("id").getAsString().equals(id)
                && d.get("userId").getAsString().equals(me.id)).findFirst().orElse(null);
    }

    /** One page: the items kept by the filter, from offset, at most limit, with total and nextOffset. */
    private static <T> Map<String, Object> page(Call c, String key, List<T> all, Predicate<T> keep,
                                                Function<T, Object> render) {
        List<T> kept = all.stream().filter(keep).collect(Collectors.toList());
        int limit = c.number("limit", 20), offset = c.number("offset", 0);
        List<Object> items = kept.stream().skip(offset).limit(limit).map(render).collect(Collectors.toList());
        Integer next = offset + limit < kept.size() ? offset + limit : null;
        return obj(key, items, "total", kept.size(), "nextOffset", next);
    }

    private Map<String, Object> account(User u) {
        return obj("user", userJson(u), "subscription", obj("subscriptionType", u.subscriptionType));
    }

    private static Map<String, Object> userJson(User u) {
        return obj("id", u.id, "email", u.email, "displayName", u.displayName, "givenName", u.givenName,
                "surname", u.surname, "dateOfBirth", u.dateOfBirth, "gender", u.gender, "state", u.state,
                "country", u.country, "phoneNumber", u.phoneNumber);
    }

    private static Map<String, Object> media(String thumbnail, String avatar) {
        return obj("images", obj("thumbnail", thumbnail, "avatar", avatar));
    }

    private static JsonObject artistJson(Artist a, String base) {
        JsonObject o = GSON.toJsonTree(a).getAsJsonObject();
        o.remove("avatar");
        o.add("media", GSON.toJsonTree(media(null, url(base, a.avatar))));
        return o;
    }

    /** An artist, or a user shown in the artist shape (collection creators, uploaders). */
    private Object personJson(String id, String base) {
        if (artists.containsKey(id)) return artistJson(artists.get(id), base);
        User u = users.get(id);
        return obj("id", u.id, "displayName", u.displayName, "media", media(null, url(base, u.avatar)));
    }

    private Map<String, Object> artworkJson(Artwork w, String base) {
        String image = url(base, w.image);
        Map<String, Object> mediaJson = obj("image", obj("medium", obj("landscape", image, "portrait", image)),
                "video", w.video == null ? null : obj("full", obj("high", obj("mp4", url(base, w.video)))));
        return obj("id", w.id, "name", w.name, "description", w.description, "artist", personJson(w.artistId, base),
                "purchasable", w.price != null,
                "products", w.price == null ? List.of() : List.of(obj("artworkId", w.id, "price", w.price)),
                "media", mediaJson);
    }

    private Map<String, Object> collectionJson(Collection x, String base) {
        List<Object> works = x.artworkIds.stream().map(artworks::get).filter(w -> w != null)
                .map(w -> artworkJson(w, base)).collect(Collectors.toList());
        return obj("id", x.id, "name", x.name, "description", x.description,
                "media", media(url(base, x.thumbnail), null), "artwork", works,
                "creator", personJson(x.creatorId, base), "followerCount", x.followerIds.size());
    }

    private static String url(String base, String path) {
        return path == null ? null : base + path;
    }

    private static String lower(String s) {
        return s == null ? "" : s.toLowerCase();
    }

    /** Builds a JSON object from key, value pairs; Gson leaves null values out. */
    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Reply ok(Object body) {
        return new Reply(200, GSON.toJson(body));
    }

    private static Reply error(int code, String message) {
        return new Reply(code, GSON.toJson(obj("message", message)));
    }

    static Map<String, String> decodeForm(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }
}
