// Stand-in for the app server's state and rules (the services behind TBApiService): racers and
// their codes, participation requests, uploaded checkpoints and race flags, kept in memory; races
// from the data file. Each service method computes its reply body (statusCode as in
// Constants.NETWORK_STATUS, message, data) from the request and this state.
package racestub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Store {
    static final String SUCCESS = "2000";
    static final String BAD_REQUEST = "1000";
    static final String UNAUTHORISED = "4001";
    static final String FORBIDDEN = "4003";
    static final String NOT_FOUND = "4004";
    static final String CONFLICT = "4009";

    private static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Keys of a race in the data file that are the server's rules, not part of a RaceItem. */
    private static final String[] SERVER_ONLY = {"checkPoints", "autoApprove", "startOffsetMinutes", "pointsPenalityPerSpeedBreak"};

    private static final class Racer {
        int id;
        String name, msisdn, emailId, gender, dateOfBirth;
        int phoneCode, emailCode;
    }

    private static final class Request {
        int crewTypeId, vehicleId, confirmId;
    }

    private static final class Crossing {
        int speedLimitBreakCount;
        long time;
    }

    private final Random random = new Random();
    private final Map<Integer, JsonObject> races = new LinkedHashMap<>();
    private final Map<Integer, Racer> racers = new LinkedHashMap<>();
    /** Keyed by "racerId:raceId". */
    private final Map<String, Request> requests = new HashMap<>();
    private final Map<String, Map<Integer, Crossing>> crossings = new HashMap<>();
    private final Map<String, Map<Integer, Long>> flags = new HashMap<>();

    Store(JsonObject data, LocalDateTime serverStart) {
        for (JsonElement element : data.getAsJsonArray("races")) {
            JsonObject race = element.getAsJsonObject();
            if (!race.has("raceStartTime"))
                race.addProperty("raceStartTime",
                        serverStart.plusMinutes(race.get("startOffsetMinutes").getAsLong()).format(MINUTES));
            race.addProperty("raceDate", race.get("raceStartTime").getAsString().substring(0, 10));
            races.put(race.get("raceId").getAsInt(), race);
        }
    }

    static JsonObject reply(String statusCode, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("statusCode", statusCode);
        reply.addProperty("message", message);
        return reply;
    }

    /** A success reply whose "variable" carries the new id or state. */
    private static JsonObject success(String message, Object variable) {
        JsonObject reply = reply(SUCCESS, message);
        reply.addProperty("variable", String.valueOf(variable));
        return reply;
    }

    synchronized JsonObject register(JsonObject req) {
        for (String field : new String[]{"name", "msisdn", "emailId", "gender", "dateOfBirth"})
            if (text(req, field) == null)
                return reply(BAD_REQUEST, field + " is required");
        if (byPhone(text(req, "msisdn")) != null)
            return reply(CONFLICT, "Phone number " + text(req, "msisdn") + " is already registered");
        Racer racer = new Racer();
        racer.id = racers.size() + 1;
        racer.name = text(req, "name");
        racer.msisdn = text(req, "msisdn");
        racer.emailId = text(req, "emailId");
        racer.gender = text(req, "gender");
        racer.dateOfBirth = text(req, "dateOfBirth");
        racer.phoneCode = newCode("phone", racer.msisdn);
        racer.emailCode = newCode("e-mail", racer.emailId);
        racers.put(racer.id, racer);
        return success("Registered. Codes sent to your phone and e-mail", racer.id);
    }

    synchronized JsonObject verify(JsonObject req) {
        Integer type = integer(req, "requestType");
        if (type == null || type < 0 || type > 1)
            return reply(BAD_REQUEST, "requestType must be 0 (phone) or 1 (e-mail)");
        boolean phone = type == 0;
        String to = text(req, phone ? "msisdn" : "emailId");
        Integer code = integer(req, phone ? "oneTimePassword" : "emailOneTimePassword");
        if (to == null || code == null)
            return reply(BAD_REQUEST, phone ? "msisdn and oneTimePassword are required" : "emailId and emailOneTimePassword are required");
        Racer racer = phone ? byPhone(to) : byEmail(to);
        if (racer == null)
            return reply(NOT_FOUND, "No racer registered with " + to);
        if (code != (phone ? racer.phoneCode : racer.emailCode))
            return reply(UNAUTHORISED, "Wrong code for " + to);
        return reply(SUCCESS, (phone ? "Phone number " : "E-mail ") + to + " verified");
    }

    synchronized JsonObject resend(JsonObject req) {
        Integer type = integer(req, "requestType");
        if (type == null || type < 0 || type > 1)
            return reply(BAD_REQUEST, "requestType must be 0 (phone) or 1 (e-mail)");
        Racer racer = text(req, "msisdn") != null ? byPhone(text(req, "msisdn")) : byEmail(text(req, "emailId"));
        if (racer == null)
            return reply(NOT_FOUND, "No racer registered with these details");
        if (type == 0)
            racer.phoneCode = newCode("phone", racer.msisdn);
        else
            racer.emailCode = newCode("e-mail", racer.emailId);
        return reply(SUCCESS, "A new code was sent to " + (type == 0 ? racer.msisdn : racer.emailId));
    }

    synchronized JsonObject updateProfile(JsonObject req) {
        Racer racer = racers.get(integer(req, "racerId"));
        if (racer == null)
            return reply(NOT_FOUND, "Unknown racer");
        if (text(req, "name") != null)
            racer.name = text(req, "name");
        if (text(req, "dateOfBirth") != null)
            racer.dateOfBirth = text(req, "dateOfBirth");
        if (text(req, "gender") != null)
            racer.gender = text(req, "gender");
        return reply(SUCCESS, "Profile of " + racer.name + " updated");
    }

    synchronized JsonObject raceList(JsonObject req) {
        Racer racer = racers.get(integer(req, "racerId"));
        if (racer == null)
            return reply(NOT_FOUND, "Unknown racer");
        double lat, lng;
        try {
            lat = Double.parseDouble(text(req, "latitude"));
            lng = Double.parseDouble(text(req, "longitude"));
        } catch (RuntimeException e) {
            return reply(BAD_REQUEST, "latitude and longitude are required");
        }
        LocalDateTime now = LocalDateTime.now();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject race : races.values()) {
            JsonObject item = race.deepCopy();
            for (String key : SERVER_ONLY)
                item.remove(key);
            Request request = requests.get(key(racer.id, race));
            item.addProperty("confirmId", request == null ? 2 : request.confirmId);
            if (request != null) {
                item.addProperty("crewTypeId", request.crewTypeId);
                item.addProperty("vehicleId", request.vehicleId);
            }
            item.addProperty("distance", kilometres(lat, lng,
                    race.get("latitude").getAsDouble(), race.get("longitude").getAsDouble()));
            item.addProperty("crewTypes", join(race, "crewInfo", "name", ", "));
            item.addProperty("crewType", join(race, "crewInfo", "name", ", "));
            item.addProperty("crewTypeIds", join(race, "crewInfo", "id", ","));
            item.addProperty("vehicleTypes", join(race, "vehicleInfo", "name", ", "));
            item.addProperty("vehicleType", join(race, "vehicleInfo", "name", ", "));
            item.addProperty("vehicleIds", join(race, "vehicleInfo", "id", ","));
            LocalDateTime start = LocalDateTime.parse(race.get("raceStartTime").getAsString(), MINUTES);
            LocalDateTime close = start.plus(duration(race.get("startPeriod").getAsString()));
            item.addProperty("openCloseStatus", now.isBefore(start) || now.isAfter(close) ? 0 : 1);
            items.add(item);
        }
        items.sort(Comparator.comparingDouble(item -> item.get("distance").getAsDouble()));
        JsonObject reply = reply(SUCCESS, items.size() + " races");
        JsonArray list = new JsonArray();
        items.forEach(list::add);
        reply.add("raceList", list);
        return reply;
    }

    synchronized JsonObject participate(JsonObject req) {
        Racer racer = racers.get(integer(req, "racerId"));
        JsonObject race = races.get(integer(req, "raceId"));
        if (racer == null || race == null)
            return reply(NOT_FOUND, racer == null ? "Unknown racer" : "Unknown race");
        Request request = requests.get(key(racer.id, race));
        if (request != null)
            return success(request.confirmId == 1 ? "Already approved" : "Already waiting for approval", request.confirmId);
        Integer crew = integer(req, "crewTypeId");
        Integer vehicle = integer(req, "vehicleId");
        if (!hasId(race, "crewInfo", crew))
            return reply(BAD_REQUEST, "Crew type " + crew + " is not offered in " + race.get("name").getAsString());
        if (!hasId(race, "vehicleInfo", vehicle))
            return reply(BAD_REQUEST, "Vehicle " + vehicle + " is not offered in " + race.get("name").getAsString());
        request = new Request();
        request.crewTypeId = crew;
        request.vehicleId = vehicle;
        request.confirmId = race.get("autoApprove").getAsBoolean() ? 1 : 0;
        requests.put(key(racer.id, race), request);
        if (request.confirmId == 0)
            System.out.println("Waiting request of racer " + racer.id + " for race " + race.get("raceId")
                    + "; to approve type: approve " + racer.id + " " + race.get("raceId"));
        return success(request.confirmId == 1 ? "Request approved" : "Request sent, waiting for approval", request.confirmId);
    }

    synchronized String approve(int racerId, int raceId) {
        Request request = requests.get(racerId + ":" + raceId);
        if (request == null)
            return "No request of racer " + racerId + " for race " + raceId;
        request.confirmId = 1;
        return "Approved racer " + racerId + " for race " + raceId;
    }

    synchronized JsonObject checkPoints(JsonObject req) {
        Racer racer = racers.get(integer(req, "racerId"));
        JsonObject race = races.get(integer(req, "raceId"));
        if (racer == null || race == null)
            return reply(NOT_FOUND, racer == null ? "Unknown racer" : "Unknown race");
        Request request = requests.get(key(racer.id, race));
        if (request == null || request.confirmId != 1)
            return reply(FORBIDDEN, request == null ? "You have not asked to take part in this race" : "Your request is waiting for approval");
        JsonArray list = new JsonArray();
        for (JsonElement element : race.getAsJsonArray("checkPoints")) {
            JsonObject checkPoint = element.getAsJsonObject().deepCopy();
            checkPoint.add("raceId", race.get("raceId"));
            list.add(checkPoint);
        }
        JsonObject reply = reply(SUCCESS, list.size() + " checkpoints");
        reply.add("checkPoints", list);
        return reply;
    }

    synchronized JsonObject upload(JsonArray rows) {
        int stored = 0;
        for (JsonElement element : rows) {
            JsonObject row = element.getAsJsonObject();
            Racer racer = racers.get(integer(row, "racerId"));
            JsonObject race = races.get(integer(row, "raceId"));
            Long time = number(row, "timeStampLong");
            if (racer == null || race == null || time == null || checkPoint(race, integer(row, "latLongId")) == null)
                continue;
            Crossing crossing = new Crossing();
            Integer breaks = integer(row, "speedLimitBreakCount");
            crossing.speedLimitBreakCount = breaks == null ? 0 : breaks;
            crossing.time = time;
            if (crossings.computeIfAbsent(key(racer.id, race), k -> new LinkedHashMap<>())
                    .putIfAbsent(integer(row, "latLongId"), crossing) == null)
                stored++;
        }
        return reply(SUCCESS, stored + " of " + rows.size() + " checkpoints stored");
    }

    synchronized JsonObject flag(JsonObject req) {
        Racer racer = racers.get(integer(req, "racerId"));
        JsonObject race = races.get(integer(req, "raceId"));
        Integer status = integer(req, "statusId");
        if (racer == null || race == null)
            return reply(NOT_FOUND, racer == null ? "Unknown racer" : "Unknown race");
        if (status == null || status < 1 || status > 3)
            return reply(BAD_REQUEST, "statusId must be 1 (start), 2 (abort) or 3 (time limit)");
        Long time = number(req, "timeStampLong");
        flags.computeIfAbsent(key(racer.id, race), k -> new HashMap<>())
                .putIfAbsent(status, time == null ? System.currentTimeMillis() : time);
        String what = status == 1 ? "started" : status == 2 ? "aborted" : "ended: time limit reached";
        return reply(SUCCESS, race.get("name").getAsString() + " " + what);
    }

    synchronized JsonObject results(JsonObject req) {
        Racer racer = racers.get(integer(req, "racerId"));
        if (racer == null)
            return reply(NOT_FOUND, "Unknown racer");
        Integer raceId = integer(req, "raceId");
        boolean all = raceId == null || raceId == 0;
        JsonArray list = new JsonArray();
        for (JsonObject race : races.values()) {
            if (!all && race.get("raceId").getAsInt() != raceId)
                continue;
            for (JsonObject result : ranking(race))
                if (result.get("racerId").getAsInt() == racer.id)
                    list.add(result);
        }
        if (list.size() == 0)
            return reply(NOT_FOUND, all ? "No results yet" : "No result for this race yet");
        JsonObject reply = reply(SUCCESS, list.size() + " results");
        reply.add("resultList", list);
        return reply;
    }

    /** The results of every racer who crossed a point of this race, best first, with positionId. */
    private List<JsonObject> ranking(JsonObject race) {
        List<JsonObject> list = new ArrayList<>();
        for (Racer racer : racers.values()) {
            JsonObject result = result(racer, race);
            if (result != null)
                list.add(result);
        }
        list.sort(Comparator.comparingInt((JsonObject r) -> -r.get("raceComplete").getAsInt())
                .thenComparingInt(r -> -Integer.parseInt(r.get("balancePoints").getAsString())));
        for (int i = 0; i < list.size(); i++)
            list.get(i).addProperty("positionId", i + 1);
        return list;
    }

    /**
     * Points earned: the rewards of the crossed points. Speed penalty: per crossed point, the speed
     * limit breaks over its allowance times the race's pointsPenalityPerSpeedBreak. Time penalty:
     * seconds from start to end (or to the last crossing) times pointsPenalityPerSecond.
     */
    private JsonObject result(Racer racer, JsonObject race) {
        String key = key(racer.id, race);
        Map<Integer, Crossing> crossed = crossings.get(key);
        if (crossed == null || crossed.isEmpty())
            return null;
        Map<Integer, Long> raceFlags = flags.getOrDefault(key, new HashMap<>());
        Long start = null, end = null;
        long first = Long.MAX_VALUE, last = Long.MIN_VALUE;
        int count = 0, earned = 0, speedPenalty = 0;
        for (Map.Entry<Integer, Crossing> entry : crossed.entrySet()) {
            JsonObject checkPoint = checkPoint(race, entry.getKey());
            Crossing crossing = entry.getValue();
            int target = checkPoint.get("checkPointTargetPoint").getAsInt();
            if (target == 0)
                start = crossing.time;
            else if (target == 1)
                end = crossing.time;
            else
                count++;
            earned += intOr(checkPoint, "pointsRewardPerCheckPoint");
            speedPenalty += Math.max(0, crossing.speedLimitBreakCount - intOr(checkPoint, "speedLimitBreakCountAllowed"))
                    * intOr(race, "pointsPenalityPerSpeedBreak");
            first = Math.min(first, crossing.time);
            last = Math.max(last, crossing.time);
        }
        boolean complete = end != null;
        if (start == null)
            start = raceFlags.getOrDefault(1, first);
        for (int status = 2; status <= 3; status++)
            if (!complete && raceFlags.containsKey(status))
                end = end == null ? raceFlags.get(status) : Math.min(end, raceFlags.get(status));
        long seconds = Math.max(0, ((end != null ? end : last) - start) / 1000);
        int timePenalty = (int) seconds * intOr(race, "pointsPenalityPerSecond");

        JsonObject result = new JsonObject();
        result.add("raceId", race.get("raceId"));
        result.addProperty("racerId", racer.id);
        result.add("name", race.get("name"));
        result.addProperty("startTime", format(start));
        result.addProperty("endTime", end == null ? "" : format(end));
        result.addProperty("checkPointsCount", count);
        result.addProperty("pointsEarned", earned);
        result.addProperty("speedPenality", speedPenalty);
        result.addProperty("timePenality", String.valueOf(timePenalty));
        result.addProperty("balancePoints", String.valueOf(earned - speedPenalty - timePenalty));
        result.addProperty("raceComplete", complete ? 1 : 0);
        return result;
    }

    private int newCode(String channel, String to) {
        int code = 1000 + random.nextInt(9000);
        System.out.println("OTP " + channel + " " + to + ": " + code);
        return code;
    }

    private Racer byPhone(String msisdn) {
        for (Racer racer : racers.values())
            if (racer.msisdn.equals(msisdn))
                return racer;
        return null;
    }

    /** The latest racer registered with this e-mail. */
    private Racer byEmail(String emailId) {
        Racer found = null;
        for (Racer racer : racers.values())
            if (racer.emailId.equalsIgnoreCase(String.valueOf(emailId)))
                found = racer;
        return found;
    }

    private static JsonObject checkPoint(JsonObject race, Integer latLongId) {
        for (JsonElement element : race.getAsJsonArray("checkPoints"))
            if (latLongId != null && element.getAsJsonObject().get("latLongId").getAsInt() == latLongId)
                return element.getAsJsonObject();
        return null;
    }

    private static boolean hasId(JsonObject race, String list, Integer id) {
        for (JsonElement element : race.getAsJsonArray(list))
            if (id != null && element.getAsJsonObject().get("id").getAsInt() == id)
                return true;
        return false;
    }

    private static String join(JsonObject race, String list, String field, String separator) {
        List<String> parts = new ArrayList<>();
        for (JsonElement element : race.getAsJsonArray(list))
            parts.add(element.getAsJsonObject().get(field).getAsString());
        return String.join(separator, parts);
    }

    private static String key(int racerId, JsonObject race) {
        return racerId + ":" + race.get("raceId").getAsInt();
    }

    /** "H:mm" as in startPeriod and raceTotalTime. */
    private static Duration duration(String hoursMinutes) {
        String[] parts = hoursMinutes.split(":");
        return Duration.ofMinutes(Long.parseLong(parts[0].trim()) * 60 + Long.parseLong(parts[1].trim()));
    }

    private static double kilometres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String format(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()).format(SECONDS);
    }

    private static String text(JsonObject o, String key) {
        JsonElement value = o.get(key);
        if (value == null || !value.isJsonPrimitive() || value.getAsString().trim().isEmpty())
            return null;
        return value.getAsString().trim();
    }

    private static Long number(JsonObject o, String key) {
        try {
            String value = text(o, key);
            return value == null ? null : (long) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Integer integer(JsonObject o, String key) {
        Long value = number(o, key);
        return value == null ? null : value.intValue();
    }

    private static int intOr(JsonObject o, String key) {
        Integer value = integer(o, key);
        return value == null ? 0 : value;
    }
}
