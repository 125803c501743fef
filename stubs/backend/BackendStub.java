// A small stand-in of the conference backend for tests and the start command: serves ConfigUrl's endpoints from stubs/backend/seed.json.
package backend;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers form POSTs with {"status","msg","data"} JSON computed from the seed; GET /img/... gives placeholder.png,
 * any other GET a tiny HTML page. Saved meetings are kept in memory, per phone id (telIme), while the server runs.
 */
public final class BackendStub {
	private static final Path DIR = Path.of("stubs", "backend");

	private final HttpServer server;
	private final JSONObject seed;
	private final List<JSONObject> meetings = new ArrayList<>();
	private final byte[] png;
	private final Map<String, Set<String>> saved = new HashMap<>();

	private BackendStub(HttpServer server, JSONObject seed, byte[] png) throws JSONException {
		this.server = server;
		this.seed = seed;
		this.png = png;
		JSONArray all = seed.getJSONArray("meetings");
		for (int i = 0; i < all.length(); i++) {
			meetings.add(all.getJSONObject(i));
		}
	}

	/** Binds 127.0.0.1 on the given port (0 = any free port) and starts serving. */
	public static BackendStub start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		try {
			String text = Files.readString(DIR.resolve("seed.json"), UTF_8);
			JSONObject seed = new JSONObject(text.replace("{base}", "http://127.0.0.1:" + server.getAddress().getPort()));
			BackendStub stub = new BackendStub(server, seed, Files.readAllBytes(DIR.resolve("placeholder.png")));
			server.createContext("/", stub::handle);
			server.start();
			return stub;
		} catch (IOException | JSONException e) {
			server.stop(0);
			throw e instanceof IOException io ? io : new IOException("bad seed.json", e);
		}
	}

	/** The address the app's ConfigUrl.BaseUrl should hold, ending in a slash. */
	public String baseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			if (!"POST".equals(ex.getRequestMethod())) {
				if (path.startsWith("/img/")) {
					send(ex, "image/png", png);
				} else {
					send(ex, "text/html;charset=UTF-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + path
							+ "</title></head><body><h1>" + path + "</h1></body></html>").getBytes(UTF_8));
				}
				return;
			}
			String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
			Map<String, String> params = parse(Objects.toString(ex.getRequestURI().getRawQuery(), "") + "&" + body);
			JSONObject out = new JSONObject();
			try {
				Object data = answer(path, params);
				out.put("status", "1").put("msg", "").put("data", data);
			} catch (Failure f) {
				out.put("status", "0").put("msg", f.getMessage());
			}
			send(ex, "application/json;charset=UTF-8", out.toString().getBytes(UTF_8));
		} catch (JSONException e) {
			throw new IOException(e);
		} finally {
			ex.close();
		}
	}

	private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, bytes.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(bytes);
		}
	}

	private static Map<String, String> parse(String form) {
		Map<String, String> map = new HashMap<>();
		for (String pair : form.split("&")) {
			String[] kv = pair.split("=", 2);
			if (!pair.isEmpty()) {
				map.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
			}
		}
		return map;
	}

	/** Computes the data of one answer, or throws Failure carrying the message. */
	private synchronized Object answer(String path, Map<String, String> p) throws JSONException, Failure {
		switch (path) {
			case "/meeting/meetingOutlineList.shtml": {
				JSONArray days = seed.getJSONArray("days");
				String day = p.getOrDefault("time", days.getString(0));
				JSONArray times = new JSONArray();
				boolean known = false;
				for (int i = 0; i < days.length(); i++) {
					times.put(new JSONObject().put("meetingTime", days.getString(i)));
					known |= days.getString(i).equals(day);
				}
				if (!known) {
					throw new Failure("该日期没有会议");
				}
				List<String> rooms = meetings.stream().map(m -> m.optString("meetingRoomNo")).distinct().toList();
				List<JSONObject> ofDay = meetings(m -> m.optString("meetingTime").equals(day));
				ofDay.sort(Comparator.<JSONObject>comparingInt(m -> rooms.indexOf(m.optString("meetingRoomNo")))
						.thenComparing(m -> m.optString("meetingStartTime")));
				return new JSONObject().put("meetingTimes", times).put("meetingRoomNos", group(ofDay, "meetingRoomNo"));
			}
			case "/meeting/meetingList.shtml":
				return seed.getJSONArray("venues");
			case "/meeting/searchMeetingList.shtml": {
				String search = p.getOrDefault("search", "");
				return new JSONArray(meetings(m -> m.optString("meetingTitle").contains(search)));
			}
			case "/brand/queryListByExample.shtml":
				return seed.getJSONArray("brands");
			case "/brand/queryDetail.shtml": {
				JSONArray brands = seed.getJSONArray("brands");
				for (int i = 0; i < brands.length(); i++) {
					JSONObject brand = brands.getJSONObject(i);
					int id = brand.getInt("brandId");
					if (String.valueOf(id).equals(p.get("brandId"))) {
						return new JSONObject(brand.toString()).put("meetingList", new JSONArray(meetings(m -> m.optInt("brandId") == id)));
					}
				}
				throw new Failure("品牌不存在");
			}
			case "/patron/queryList.shtml": {
				Map<Integer, JSONObject> levels = new TreeMap<>();
				JSONArray patrons = seed.getJSONArray("patrons");
				for (int i = 0; i < patrons.length(); i++) {
					JSONObject patron = patrons.getJSONObject(i);
					int level = patron.getInt("patronLevel");
					if (!levels.containsKey(level)) {
						levels.put(level, new JSONObject().put("level", level).put("name", patron.getString("patronRank"))
								.put("patronList", new JSONArray()));
					}
					levels.get(level).getJSONArray("patronList").put(patron);
				}
				return new JSONArray(levels.values());
			}
			case "/user/insertCollection.shtml":
			case "/user/deleteCollection.shtml": {
				Set<String> ids = savedOf(p);
				String id = p.get("meetingId");
				if (meetings(m -> m.optString("meetingId").equals(id)).isEmpty()) {
					throw new Failure("会议不存在");
				}
				if (path.startsWith("/user/insert")) {
					ids.add(id);
				} else {
					ids.remove(id);
				}
				return "";
			}
			case "/user/userCollection.shtml": {
				Set<String> ids = savedOf(p);
				String key = switch (p.getOrDefault("pattern", "")) {
					case "1" -> "meetingTypeName";
					case "2" -> "meetingTime";
					case "3" -> "meetingRoomNo";
					default -> throw new Failure("参数错误");
				};
				return group(meetings(m -> ids.contains(m.optString("meetingId"))), key);
			}
			default:
				throw new Failure("接口不存在");
		}
	}

	private Set<String> savedOf(Map<String, String> p) throws Failure {
		String tel = p.get("telIme");
		if (tel == null || tel.isEmpty()) {
			throw new Failure("缺少手机标识");
		}
		return saved.computeIfAbsent(tel, k -> new LinkedHashSet<>());
	}

	/** The seed meetings that pass the test, in seed order (a fresh, modifiable list). */
	private List<JSONObject> meetings(Predicate<JSONObject> test) {
		return new ArrayList<>(meetings.stream().filter(test).toList());
	}

	/** [{key: value, "dataMeetings": [...]}, ...], groups in order of first appearance. */
	private static JSONArray group(List<JSONObject> meetings, String key) throws JSONException {
		Map<String, JSONArray> groups = new LinkedHashMap<>();
		for (JSONObject m : meetings) {
			groups.computeIfAbsent(m.optString(key), k -> new JSONArray()).put(m);
		}
		JSONArray out = new JSONArray();
		for (Map.Entry<String, JSONArray> e : groups.entrySet()) {
			out.put(new JSONObject().put(key, e.getKey()).put("dataMeetings", e.getValue()));
		}
		return out;
	}

	/** A request the backend refuses; the message goes into "msg". */
	private static final class Failure extends Exception {
		private static final long serialVersionUID = 1L;

		Failure(String msg) {
			super(msg);
		}
	}
}
