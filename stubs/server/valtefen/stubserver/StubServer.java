/*
 * StubServer: the stand-in for the Valtefen app's servers, which can't be had here. One HTTP server
 * on 127.0.0.1 plays all of them; point the app's base-address settings at url():
 *   - GraphQL (conpletus.valtefen.com/v1/):  POST {url}/v1/  {operationName, variables, query}
 *     (GET with ?query=&variables= too), answered by graphql-java over stubs/server/schema.graphqls;
 *   - ticker REST (ticker-api.valtefen.com):  GET {url}/rates/index?fiatSymbol=USD&search=&rowCount=50
 *     &orderBy=rank&orderDir=asc&page=1 -> {"rates":[...], "total":n}; coin logos
 *     {url}/images/logo/{SYMBOL}.png (and /images/logo/dark/..), daily graphs
 *     {url}/graph/daily/{SYMBOL}-{FIAT}.png and {url}/graph/daily/dark/{SYMBOL}-{FIAT}.png;
 *   - image host (images.valtefen.com/images): thumbnails {url}/images/{WIDTH}_{BASE64 of source}.{ext};
 *     post avatars (stored relative in the data file, answered absolute on this server) {url}/uploads/..;
 *   - server-sent events:
 *       GET  {url}/sse/rates?symbols=BTC,ETH&fiatSymbol=USD  -> ": hello", then per coin
 *            "event: rate / id: n / data: {rate json}", then the stream closes (no symbols: all coins);
 *       POST {url}/sse/posts  body {"short":"en","offset":0,"length":10,"place":"index"} (all optional)
 *            -> per post "event: update" + "data: {post json}", a "ping" line between posts, then close.
 * Everything is computed from the JSON data file (format: see sample-data.json and the records below).
 * REST rules: fiatSymbol missing/empty = the data file's first fiat; unknown fiatSymbol, orderBy
 * (rank, name, symbol, price, change1h, change24h, change7d, marketCap, volume24h), orderDir (asc,
 * desc), page (>= 1) or rowCount (1..1000) answer 400 {"error": ...}. Unknown paths answer 404.
 * failNext(status) makes the next request under /rates/ answer that status (calls queue up).
 *
 * Start:  java -cp <classes>:graphql-java-22.3.jar:java-dataloader.jar:reactive-streams.jar:gson-2.10.1.jar
 *         valtefen.stubserver.StubServer stubs/server/sample-data.json [port]   (prints the URL)
 * or in a test: try (StubServer s = StubServer.start(Path.of("stubs/server/sample-data.json"), 0)) { ... s.url() ... }
 * The schema is read from schema.graphqls next to the data file, else stubs/server/schema.graphqls found
 * from the working directory (or a parent), or from -Dvaltefen.stub.schema=PATH.
 */
package valtefen.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import graphql.ExecutionInput;
import graphql.GraphQL;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;

import javax.imageio.ImageIO;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class StubServer implements AutoCloseable {

    // ---- data file: {"fiats":[..], "locales":[..], "coins":[..], "categories":[..], "posts":[..]} ----
    record Fiat(String name, String sign) {}
    record Loc(@SerializedName("short") String code, String name, String defaultCurrency) {}
    /** supply and volume are in coins: marketCap = supply * price, volume24h = volume * price. Changes in %. */
    record Coin(int rank, String symbol, String name, String slug, String label, boolean trending, double supply,
                double volume, double change1h, double change24h, double change7d, Map<String, Double> prices) {}
    record Category(String id, String slug, Map<String, String> titles) {}
    record Translation(String title, String avatar) {}
    /** category: a category slug; published: ISO-8601 instant; translations: by locale short code. */
    record Post(String id, String slug, String category, String published, Map<String, Translation> translations) {}
    record Data(List<Fiat> fiats, List<Loc> locales, List<Coin> coins, List<Category> categories, List<Post> posts) {}

    static {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private static final Pattern LOGO = Pattern.compile("/images/logo/(dark/)?([^/]+)\\.png");
    private static final Pattern THUMB = Pattern.compile("/images/(\\d{1,4})_([A-Za-z0-9+/=_-]+)\\.(\\w+)");
    private static final Pattern GRAPH = Pattern.compile("/graph/daily/(dark/)?([^/-]+)-([^/]+)\\.png");

    private final Data data;
    private final GraphQL graphql;
    private final HttpServer server;
    private final ExecutorService pool;
    private final Queue<Integer> failures = new ConcurrentLinkedQueue<>();

    private StubServer(Data data, String schema, int port) throws IOException {
        this.data = data;
        RuntimeWiring wiring = RuntimeWiring.newRuntimeWiring()
                .type("Query", t -> t.dataFetcher("locale", e -> locale(e.getArgument("short")))
                        .dataFetcher("locales", e -> data.locales().stream().map(StubServer::localeMap).toList()))
                .type("Locale", t -> t.dataFetcher("tickerMeta", e -> tickerMeta(source(e, "short")))
                        .dataFetcher("coins", e -> data.coins().stream().sorted(Comparator.comparingInt(Coin::rank))
                                .map(c -> coinMap(c, source(e, "defaultCurrency"), base(e))).toList())
                        .dataFetcher("posts", e -> postsPage(source(e, "short"), e.getArgument("place"),
                                e.getArgument("order"), e.getArgument("offset"), e.getArgument("length"), base(e))))
                .type("Coin", t -> t.dataFetcher("rates", e -> coinRates(source(e, "symbol"),
                        e.getArgument("fiatCurrencies"), source(e, "_fiat"))))
                .build();
        graphql = GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(schema), wiring)).build();
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Reads the data file and serves it on 127.0.0.1:port (0 = any free port). */
    public static StubServer start(Path dataFile, int port) throws IOException {
        Data data = GSON.fromJson(Files.readString(dataFile), Data.class);
        check(data);
        return new StubServer(data, Files.readString(schemaFile(dataFile)), port);
    }

    public int port() { return server.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port(); }

    /** The next request under /rates/ answers this HTTP status with {"error": ...}; each call queues one failure. */
    public void failNext(int status) { failures.add(status); }

    @Override
    public void close() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1 || args.length > 2) {
            System.err.println("usage: StubServer DATA_FILE [PORT]");
            System.exit(2);
        }
        StubServer s = start(Path.of(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        Runtime.getRuntime().addShutdownHook(new Thread(s::close));
        System.out.println(s.url());
        System.out.flush();
        new CountDownLatch(1).await();
    }

    // ---- loading ----
    private static Path schemaFile(Path dataFile) throws FileNotFoundException {
        String prop = System.getProperty("valtefen.stub.schema");
        if (prop != null) return Path.of(prop);
        Path beside = dataFile.toAbsolutePath().resolveSibling("schema.graphqls");
        if (Files.isRegularFile(beside)) return beside;
        for (Path d = Path.of("").toAbsolutePath(); d != null; d = d.getParent()) {
            Path p = d.resolve("stubs/server/schema.graphqls");
            if (Files.isRegularFile(p)) return p;
        }
        throw new FileNotFoundException("schema.graphqls: not beside " + dataFile + " nor in stubs/server; set -Dvaltefen.stub.schema");
    }

    private static void check(Data d) {
        require(d != null && d.fiats() != null && !d.fiats().isEmpty() && d.locales() != null && !d.locales().isEmpty()
                && d.coins() != null && d.categories() != null && d.posts() != null,
                "needs fiats and locales (non-empty), coins, categories, posts");
        d.fiats().forEach(f -> require(f.name() != null && f.sign() != null, "fiat needs name and sign"));
        d.locales().forEach(l -> require(l.code() != null, "locale needs short"));
        d.coins().forEach(c -> require(c.symbol() != null && c.name() != null && c.slug() != null && c.prices() != null,
                "coin needs symbol, name, slug, prices"));
        d.categories().forEach(c -> require(c.id() != null && c.slug() != null && c.titles() != null, "category needs id, slug, titles"));
        d.posts().forEach(p -> {
            require(p.id() != null && p.slug() != null && p.published() != null && p.translations() != null,
                    "post needs id, slug, published, translations");
            Instant.parse(p.published());
            require(p.category() == null || category(d, p.category()) != null, "post " + p.id() + ": unknown category " + p.category());
            p.translations().values().forEach(t -> require(t.title() != null, "post " + p.id() + ": translation needs title"));
        });
    }

    private static void require(boolean ok, String message) {
        if (!ok) throw new IllegalArgumentException("data file: " + message);
    }

    // ---- GraphQL data ----
    private Map<String, Object> locale(String code) {
        if (code == null) return localeMap(data.locales().get(0));
        return data.locales().stream().filter(l -> l.code().equals(code)).findFirst().map(StubServer::localeMap).orElse(null);
    }

    private static Map<String, Object> localeMap(Loc l) {
        return map("short", l.code(), "name", l.name(), "defaultCurrency", l.defaultCurrency());
    }

    private Map<String, Object> tickerMeta(String code) {
        Loc l = data.locales().stream().filter(x -> x.code().equals(code)).findFirst().orElseThrow();
        return map("defaultCurrency", l.defaultCurrency() != null ? l.defaultCurrency() : data.fiats().get(0).name(),
                "currencySymbols", data.fiats().stream().map(f -> map("name", f.name(), "sign", f.sign())).toList());
    }

    private static Map<String, Object> coinMap(Coin c, String defaultFiat, String base) {
        return map("cacheKey", "Coin:" + c.symbol(), "id", c.symbol(), "symbol", c.symbol(), "rank", c.rank(),
                "slug", c.slug(), "name", c.name(), "label", c.label(),
                "logoPng", base + "/images/logo/" + c.symbol() + ".png",
                "logoPngDark", base + "/images/logo/dark/" + c.symbol() + ".png", "_fiat", defaultFiat);
    }

    private List<Map<String, Object>> coinRates(String symbol, List<String> fiats, String defaultFiat) {
        Coin c = coin(symbol);
        List<String> wanted = fiats != null ? fiats : List.of(defaultFiat != null ? defaultFiat : data.fiats().get(0).name());
        return wanted.stream().filter(Objects::nonNull).flatMap(f -> Arrays.stream(f.split(",")))
                .map(f -> f.trim().toUpperCase(Locale.ROOT)).filter(f -> c.prices().get(f) != null)
                .map(f -> map("cacheKey", "CoinRate:" + c.symbol() + ":" + f, "currency", f, "price", c.prices().get(f),
                        "change1h", c.change1h(), "change24h", c.change24h(), "change7d", c.change7d(),
                        "marketCap", c.supply() * c.prices().get(f), "volume24h", c.volume() * c.prices().get(f)))
                .toList();
    }

    /** Posts translated into the locale, filtered by place (index = all, else a category slug), ordered, paged. */
    private Map<String, Object> postsPage(String code, String place, String order, Integer offset, Integer length, String base) {
        int from = offset == null ? 0 : offset, len = length == null ? 10 : length;
        if (from < 0 || len < 0) throw new IllegalArgumentException("offset and length must not be negative");
        Comparator<Post> by;
        if (order == null || order.equals("postPublishedTime")) {
            by = Comparator.comparing((Post p) -> Instant.parse(p.published())).reversed().thenComparing(Post::id);
        } else if (order.equals("title")) {
            by = Comparator.comparing((Post p) -> p.translations().get(code).title(), String.CASE_INSENSITIVE_ORDER);
        } else {
            throw new IllegalArgumentException("unknown order: " + order + " (postPublishedTime, title)");
        }
        List<Post> all = data.posts().stream().filter(p -> p.translations().containsKey(code))
                .filter(p -> place == null || place.equals("index") || place.equals(p.category()))
                .sorted(by).toList();
        List<Post> page = all.subList(Math.min(from, all.size()), (int) Math.min((long) from + len, all.size()));
        return map("data", page.stream().map(p -> postMap(p, code, base)).toList(),
                "postsCount", all.size(), "hasMorePosts", (long) from + len < all.size());
    }

    private Map<String, Object> postMap(Post p, String code, String base) {
        Translation t = p.translations().get(code);
        Category c = p.category() == null ? null : category(data, p.category());
        Map<String, Object> translate = t == null ? null : map("cacheKey", "PostTranslate:" + p.id() + ":" + code,
                "id", p.id() + "-" + code, "short", code, "title", t.title(), "avatar", absolute(base, t.avatar()),
                "publishedHumanFormat", human(Instant.parse(p.published())));
        Map<String, Object> category = null;
        if (c != null) {
            Stream<Map.Entry<String, String>> titles = c.titles().containsKey(code)
                    ? Stream.of(Map.entry(code, c.titles().get(code))) : c.titles().entrySet().stream();
            category = map("cacheKey", "Category:" + c.id(), "id", c.id(), "slug", c.slug(), "categoryTranslates",
                    titles.map(e -> map("cacheKey", "CategoryTranslate:" + c.id() + ":" + e.getKey(),
                            "id", c.id() + "-" + e.getKey(), "short", e.getKey(), "title", e.getValue())).toList());
        }
        return map("cacheKey", "Post:" + p.id(), "id", p.id(), "slug", p.slug(), "publishedAt", p.published(),
                "postTranslate", translate, "category", category);
    }

    private static String human(Instant t) {
        Duration d = Duration.between(t, Instant.now());
        long m = d.toMinutes(), h = d.toHours(), days = d.toDays();
        if (m < 1) return "just now";
        if (m < 60) return m + (m == 1 ? " minute ago" : " minutes ago");
        if (h < 24) return h + (h == 1 ? " hour ago" : " hours ago");
        if (days < 30) return days + (days == 1 ? " day ago" : " days ago");
        return DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH).withZone(ZoneOffset.UTC).format(t);
    }

    // ---- HTTP ----
    private void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath(), method = x.getRequestMethod();
            Map<String, String> q = query(x.getRequestURI().getRawQuery());
            Matcher m;
            if (path.equals("/v1") || path.equals("/v1/")) {
                graphql(x, method, q);
            } else if (path.startsWith("/rates/")) {
                Integer fail = failures.poll();
                if (fail != null) json(x, fail, map("error", "failure requested with failNext(" + fail + ")"));
                else if (!path.equals("/rates/index")) json(x, 404, map("error", "not found: " + path));
                else if (!method.equals("GET")) json(x, 405, map("error", "GET only"));
                else rates(x, q);
            } else if (path.equals("/sse/rates")) {
                if (method.equals("GET")) sseRates(x, q); else json(x, 405, map("error", "GET only"));
            } else if (path.equals("/sse/posts")) {
                if (method.equals("POST")) ssePosts(x); else json(x, 405, map("error", "POST only"));
            } else if ((m = LOGO.matcher(path)).matches()) {
                Coin c = coin(m.group(2));
                if (c == null) notFound(x, path);
                else png(x, solid(64, 64, colour(c.symbol(), m.group(1) != null ? 0.55f : 0.9f), "png"), "image/png");
            } else if ((m = GRAPH.matcher(path)).matches()) {
                Coin c = coin(m.group(2));
                Double price = c == null ? null : c.prices().get(m.group(3).toUpperCase(Locale.ROOT));
                if (price == null) notFound(x, path); else png(x, graph(c, price, m.group(1) != null), "image/png");
            } else if ((m = THUMB.matcher(path)).matches()) {
                thumbnail(x, m);
            } else if (path.startsWith("/uploads/") && isAvatar(path)) {
                png(x, solid(320, 180, colour(path, 0.85f), "png"), "image/png");
            } else {
                notFound(x, path);
            }
        } catch (Exception e) {
            try { json(x, 500, map("error", String.valueOf(e))); } catch (Exception ignored) { /* already answering */ }
        } finally {
            x.close();
        }
    }

    private void graphql(HttpExchange x, String method, Map<String, String> q) throws IOException {
        Map<String, Object> body;
        try {
            if (method.equals("POST")) {
                body = GSON.fromJson(new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                        new TypeToken<Map<String, Object>>() {}.getType());
            } else if (method.equals("GET")) {
                body = new HashMap<>(q);
                if (q.get("variables") != null) body.put("variables", GSON.fromJson(q.get("variables"), Map.class));
            } else {
                json(x, 405, map("errors", List.of(map("message", "GET or POST only")))); return;
            }
        } catch (RuntimeException e) {
            json(x, 400, map("errors", List.of(map("message", "bad request: " + e.getMessage())))); return;
        }
        if (body == null || !(body.get("query") instanceof String query)) {
            json(x, 400, map("errors", List.of(map("message", "missing query")))); return;
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> vars = body.get("variables") instanceof Map<?, ?> v ? (Map<String, Object>) v : Map.of();
        ExecutionInput in = ExecutionInput.newExecutionInput().query(query).variables(vars)
                .operationName((String) body.get("operationName")).graphQLContext(Map.of("base", base(x))).build();
        json(x, 200, graphql.execute(in).toSpecification());
    }

    private void rates(HttpExchange x, Map<String, String> q) throws IOException {
        String fiat = q.getOrDefault("fiatSymbol", "").trim().toUpperCase(Locale.ROOT);
        if (fiat.isEmpty()) fiat = data.fiats().get(0).name();
        final String f = fiat;
        if (data.fiats().stream().noneMatch(d -> d.name().equals(f))) { json(x, 400, map("error", "unknown fiatSymbol: " + f)); return; }
        String orderBy = q.getOrDefault("orderBy", "rank"), dir = q.getOrDefault("orderDir", "asc").toLowerCase(Locale.ROOT);
        Comparator<Coin> by = switch (orderBy) {
            case "rank" -> Comparator.comparingInt(Coin::rank);
            case "name" -> Comparator.comparing(Coin::name, String.CASE_INSENSITIVE_ORDER);
            case "symbol", "cryptoSymbol" -> Comparator.comparing(Coin::symbol, String.CASE_INSENSITIVE_ORDER);
            case "price" -> Comparator.comparingDouble(c -> c.prices().get(f));
            case "change1h" -> Comparator.comparingDouble(Coin::change1h);
            case "change24h" -> Comparator.comparingDouble(Coin::change24h);
            case "change7d" -> Comparator.comparingDouble(Coin::change7d);
            case "marketCap" -> Comparator.comparingDouble(c -> c.supply() * c.prices().get(f));
            case "volume24h" -> Comparator.comparingDouble(c -> c.volume() * c.prices().get(f));
            default -> null;
        };
        if (by == null) { json(x, 400, map("error", "unknown orderBy: " + orderBy)); return; }
        if (!dir.equals("asc") && !dir.equals("desc")) { json(x, 400, map("error", "orderDir must be asc or desc")); return; }
        int page, rows;
        try {
            page = Integer.parseInt(q.getOrDefault("page", "1"));
            rows = Integer.parseInt(q.getOrDefault("rowCount", "50"));
        } catch (NumberFormatException e) { page = rows = -1; }
        if (page < 1 || rows < 1 || rows > 1000) { json(x, 400, map("error", "page must be >= 1 and rowCount 1..1000")); return; }
        String search = q.getOrDefault("search", "").trim().toLowerCase(Locale.ROOT);
        List<Coin> found = data.coins().stream().filter(c -> c.prices().get(f) != null)
                .filter(c -> c.name().toLowerCase(Locale.ROOT).contains(search) || c.symbol().toLowerCase(Locale.ROOT).contains(search))
                .sorted((dir.equals("desc") ? by.reversed() : by).thenComparingInt(Coin::rank)).toList();
        List<Map<String, Object>> rates = found.stream().skip((long) (page - 1) * rows).limit(rows).map(c -> rate(c, f)).toList();
        json(x, 200, map("rates", rates, "total", found.size()));
    }

    /** One coin as the ticker API gives it; price and volume24h are number strings. */
    private static Map<String, Object> rate(Coin c, String fiat) {
        double price = c.prices().get(fiat);
        return map("rank", c.rank(), "cryptoSymbol", c.symbol(), "name", c.name(), "slug", c.slug(),
                "price", BigDecimal.valueOf(price).stripTrailingZeros().toPlainString(),
                "change24h", c.change24h(), "change1h", c.change1h(), "change7d", c.change7d(),
                "marketCap", BigDecimal.valueOf(c.supply() * price).setScale(2, RoundingMode.HALF_UP),
                "volume24h", BigDecimal.valueOf(c.volume() * price).setScale(2, RoundingMode.HALF_UP).toPlainString(),
                "is_trending", c.trending());
    }

    private void sseRates(HttpExchange x, Map<String, String> q) throws IOException {
        String fiat = q.getOrDefault("fiatSymbol", "").trim().toUpperCase(Locale.ROOT);
        String f = fiat.isEmpty() ? data.fiats().get(0).name() : fiat;
        if (data.fiats().stream().noneMatch(d -> d.name().equals(f))) { json(x, 400, map("error", "unknown fiatSymbol: " + f)); return; }
        String symbols = q.getOrDefault("symbols", "");
        List<Coin> coins = symbols.isBlank()
                ? data.coins().stream().sorted(Comparator.comparingInt(Coin::rank)).toList()
                : Arrays.stream(symbols.split(",")).map(this::coin).filter(Objects::nonNull).toList();
        OutputStream out = startStream(x);
        // A line starting with a colon is an SSE comment that EventSource clients ignore, so it
        // opens the stream without firing any listener.
        send(out, ": hello\n\n");
        int n = 0;
        for (Coin c : coins) {
            // Ids restart at 1 on every request, and the stream ends when handle closes the
            // exchange after the last coin. An EventSource that reconnects after that close
            // therefore gets the same rates again, because its Last-Event-ID header is never read
            // here.
            if (c.prices().get(f) != null) send(out, "event: rate\nid: " + (++n) + "\ndata: " + GSON.toJson(rate(c, f)) + "\n\n");
        }
    }

    private void ssePosts(HttpExchange x) throws IOException {
        Map<String, Object> body;
        try {
            String text = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            body = text.isBlank() ? Map.of() : GSON.fromJson(text, new TypeToken<Map<String, Object>>() {}.getType());
        } catch (RuntimeException e) { json(x, 400, map("error", "body must be JSON: " + e.getMessage())); return; }
        Map<String, Object> loc = locale((String) body.get("short"));
        if (loc == null) { json(x, 400, map("error", "unknown locale: " + body.get("short"))); return; }
        Map<String, Object> page;
        try {
            page = postsPage((String) loc.get("short"), (String) body.getOrDefault("place", "index"), null,
                    body.get("offset") instanceof Number o ? o.intValue() : 0,
                    body.get("length") instanceof Number l ? l.intValue() : 10, base(x));
        } catch (IllegalArgumentException e) { json(x, 400, map("error", e.getMessage())); return; }
        OutputStream out = startStream(x);
        boolean first = true;
        for (Object post : (List<?>) page.get("data")) {
            // SSE parsing reads a line with no colon as a field named ping with an empty value,
            // which clients ignore, and the blank line after it dispatches nothing, so listeners
            // see only the update events.
            if (!first) send(out, "ping\n\n");
            first = false;
            send(out, "event: update\ndata: " + GSON.toJson(post) + "\n\n");
        }
    }

    private void thumbnail(HttpExchange x, Matcher m) throws IOException {
        int width = Integer.parseInt(m.group(1));
        String ext = m.group(3).toLowerCase(Locale.ROOT);
        String source;
        try {
            source = new String(Base64.getDecoder().decode(m.group(2)), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            try { source = new String(Base64.getUrlDecoder().decode(m.group(2)), StandardCharsets.UTF_8); }
            catch (IllegalArgumentException e2) { notFound(x, m.group()); return; }
        }
        if (width < 1 || width > 2000 || !Set.of("png", "jpg", "jpeg", "gif", "webp").contains(ext)) { notFound(x, m.group()); return; }
        String key = source;
        try { if (URI.create(source).getPath() != null) key = URI.create(source).getPath(); } catch (IllegalArgumentException ignored) { }
        // the same colour as the picture it is a thumbnail of; webp can't be written by ImageIO: PNG instead
        String format = ext.equals("jpg") || ext.equals("jpeg") ? "jpeg" : ext.equals("gif") ? "gif" : "png";
        // The reply is a flat fill at the requested width and a 16:9 height, not a scaled copy of
        // the source: width 320 gives 320x180, and width 1 gives 1x1 through the Math.max floor.
        png(x, solid(width, Math.max(1, width * 9 / 16), colour(key, 0.85f), format), "image/" + format);
    }

    private boolean isAvatar(String path) {
        return data.posts().stream().flatMap(p -> p.translations().values().stream()).anyMatch(t -> path.equals(t.avatar()));
    }

    // ---- images ----
    private static Color colour(String key, float brightness) { return colour(key, 0.6f, brightness); }

    /** A colour whose hue comes from a hash of the key, so different names look different. */
    private static Color colour(String key, float saturation, float brightness) {
        int h = key.hashCode() * 0x9E3779B1;
        return Color.getHSBColor((h >>> 8) / (float) (1 << 24), saturation, brightness);
    }

    private static byte[] solid(int w, int h, Color c, String format) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, w, h);
        g.dispose();
        return encode(img, format);
    }

    /** The day's prices: 24h ago, 1h ago and now (from change24h and change1h), green if up, red if down. */
    private static byte[] graph(Coin c, double price, boolean dark) throws IOException {
        // Only three points are drawn, all back-computed from today's price. With price 100 and
        // change24h +25 the first point is 100 / 1.25 = 80, so the line is a shape derived from
        // the change figures, not recorded history.
        double[] p = {price / (1 + c.change24h() / 100), price / (1 + c.change1h() / 100), price};
        double[] t = {0, 23, 24};
        double lo = Math.min(p[0], Math.min(p[1], p[2])), hi = Math.max(p[0], Math.max(p[1], p[2]));
        int w = 240, h = 80, pad = 6;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(colour(c.symbol(), dark ? 0.4f : 0.12f, dark ? 0.18f : 0.98f));
        g.fillRect(0, 0, w, h);
        g.setColor(c.change24h() >= 0 ? new Color(0x16A34A) : new Color(0xDC2626));
        g.setStroke(new BasicStroke(2.5f));
        int[] xs = new int[3], ys = new int[3];
        for (int i = 0; i < 3; i++) {
            xs[i] = pad + (int) Math.round(t[i] / 24 * (w - 2 * pad));
            ys[i] = h - pad - (int) Math.round(hi == lo ? (h - 2 * pad) / 2.0 : (p[i] - lo) / (hi - lo) * (h - 2 * pad));
        }
        g.drawPolyline(xs, ys, 3);
        g.dispose();
        return encode(img, "png");
    }

    private static byte[] encode(BufferedImage img, String format) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!ImageIO.write(img, format, out)) throw new IOException("no ImageIO writer for " + format);
        return out.toByteArray();
    }

    // ---- helpers ----
    private Coin coin(String symbol) {
        return symbol == null ? null : data.coins().stream().filter(c -> c.symbol().equalsIgnoreCase(symbol.trim())).findFirst().orElse(null);
    }

    private static Category category(Data d, String slug) {
        return d.categories().stream().filter(c -> c.slug().equals(slug)).findFirst().orElse(null);
    }

    private static String absolute(String base, String path) {
        if (path == null || path.startsWith("http://") || path.startsWith("https://")) return path;
        return base + (path.startsWith("/") ? "" : "/") + path;
    }

    /** This server's own address as the client reached it (Host header), else the bound one. */
    private String base(HttpExchange x) {
        String host = x.getRequestHeaders().getFirst("Host");
        return host == null || host.isBlank() ? url() : "http://" + host;
    }

    private static String base(DataFetchingEnvironment e) { return e.getGraphQlContext().get("base"); }

    @SuppressWarnings("unchecked")
    private static <T> T source(DataFetchingEnvironment e, String key) { return (T) ((Map<String, Object>) e.getSource()).get(key); }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String part : raw.split("&")) {
            int i = part.indexOf('=');
            String k = i < 0 ? part : part.substring(0, i), v = i < 0 ? "" : part.substring(i + 1);
            q.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void json(HttpExchange x, int status, Object body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        x.sendResponseHeaders(status, bytes.length);
        x.getResponseBody().write(bytes);
    }

    private static void png(HttpExchange x, byte[] bytes, String type) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(200, bytes.length);
        x.getResponseBody().write(bytes);
    }

    private static void notFound(HttpExchange x, String path) throws IOException {
        json(x, 404, map("error", "not found: " + path));
    }

    private static OutputStream startStream(HttpExchange x) throws IOException {
        x.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        x.getResponseHeaders().set("Cache-Control", "no-cache");
        // A length of 0 makes HttpServer send the body chunked with no fixed size, so events can
        // be written one by one until the exchange is closed.
        x.sendResponseHeaders(200, 0);
        return x.getResponseBody();
    }

    private static void send(OutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
        out.flush();
    }
}
