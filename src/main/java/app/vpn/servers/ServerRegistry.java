/*
 * Builds a shared in-memory catalogue of VpnServerInfo entries and answers lookups against it, and
 * separately pulls one statistic out of ping output text. Both lookups call populateServers when
 * the static list is empty. They then scan from index 0 and return the first entry whose id or
 * configFile matches, or null. populateServers appends 168 fixed entries whose list positions
 * equal their ids, and does nothing once the list holds any entry. The list and the selected
 * server are public static fields, so all callers share and can change the same state, while
 * parseJitter reads only its argument.
 */
package app.vpn.servers;

import java.util.ArrayList;

import app.vpn.model.VpnServerInfo;
import bbv.avdev.teldelix.R;

/**
 * Holds a lazily filled, static list of every server plus the one currently chosen.
 */
public abstract class ServerRegistry {

    /**
     * The reference is final but the contents are not, so any caller can add, remove or reorder
     * entries. populateServers only fills an empty list, so a caller that adds even one entry
     * before the first lookup leaves the list at that entry, and the 168 built-in entries never
     * appear.
     */
    public static final ArrayList<VpnServerInfo> servers = new ArrayList<>();
    /**
     * Starts as null and nothing in this class assigns it, so readers must handle null. It holds
     * its own reference: if the list is cleared and refilled, the refill creates new objects while
     * this field still points at the old one, and an identity comparison with a fresh lookup
     * result then fails.
     */
    public static VpnServerInfo selectedServer = null;

    // Returns the fourth value of the ping rtt summary ("min/avg/max/mdev"), or null when it can't be read
    public static String parseJitter(String ping_result) {
        // Any exception thrown inside goes to the catch below, including the NullPointerException
        // from calling contains on a null ping_result. Callers therefore get a string or null and
        // never an exception.
        try {
            // Only this branch can return a non-null value. contains searches the whole text, so
            // the phrase may sit on any line of the output, not just the summary.
            if (ping_result.contains("0% packet loss")) {

                // If "/mdev = " is missing, start is -1 and the cut begins at index 7. Either the
                // substring or stats[3] then throws, and the catch returns null.
                int start = ping_result.indexOf("/mdev = ");
                // The search for " ms\n" begins at start, so any earlier " ms\n", such as one
                // ending a per-reply line, is skipped. If the summary ends in "\r\n" or lacks "
                // ms", end is -1, substring throws because its end lies before its begin, and the
                // catch returns null.
                int end = ping_result.indexOf(" ms\n", start);
                // Adding 8 steps past the eight characters of "/mdev = ". For "rtt
                // min/avg/max/mdev = 10.1/12.3/15.0/1.2 ms\n" the cut is "10.1/12.3/15.0/1.2", and
                // split gives four strings, the last at index 3. With fewer than four
                // slash-separated values, stats[3] throws ArrayIndexOutOfBoundsException and the
                // catch returns null.
                String[] stats = ping_result.substring(start + 8, end).split("/");
                // For the example above this returns "1.2", the mdev field. It is handed back as
                // text and never parsed as a number.
                return stats[3];
            } else {
                // Every branch of this else, and the statement after them, returns null. A caller
                // gets the same null for total loss, partial loss, an unknown host or any other
                // text as for a parse failure, and cannot tell these apart.
                if (ping_result.contains("100% packet loss")) {
                    return null;
                } else if (ping_result.contains("% packet loss")) {
                    return null;
                } else if (!ping_result.contains("unknown host")) {
                    return null;
                }

                return null;
            }
        } catch (Exception e) {
            // Catching Exception covers the NullPointerException, StringIndexOutOfBoundsException
            // and ArrayIndexOutOfBoundsException the steps above can raise. Errors such as
            // OutOfMemoryError are not Exceptions and still propagate.
            return null;
        }
    }

    public static VpnServerInfo getServerById(int id) {
        // A negative id returns null at once and skips the lazy fill, so getServerById(-1) on an
        // empty list leaves it empty. Any id of 0 or more fills the list first, even one that
        // matches no entry.
        if (id >= 0) {
            // The first lookup pays for building every entry; after that the list is non-empty and
            // later calls go straight to the scan.
            if (servers.size() == 0) {
                populateServers();
            }
            // The test reads each entry's id field, not its list position, so lookups still work
            // if entries end up out of order. With the built-in list, id n is found after n + 1
            // comparisons: id 0 after one, id 167 after 168. An id above 167 compares all 168 and
            // falls through to null.
            for (int i = 0; i < servers.size(); i++) {
                // With duplicate ids the entry nearest index 0 wins, and a later entry with the
                // same id can never be returned here.
                if (((VpnServerInfo) servers.get(i)).id == id) {
                    return (VpnServerInfo) servers.get(i);
                }
            }
        }
        // Reached for a negative id, or when no entry carries the requested id.
        return null;
    }

    /**
     * config_file must not be null, because the loop calls equals on it and a null argument throws
     * NullPointerException at the first comparison rather than returning null. Unlike
     * getServerById, every call fills an empty list, whatever its argument.
     */
    public static VpnServerInfo getServerByConfig(String config_file) {
        if (servers.size() == 0) {
            populateServers();
        }
        for (int i = 0; i < servers.size(); i++) {
            // String.equals compares the whole text, case included, so the argument must match
            // configFile exactly. A name that differs only in letter case, or holds only part of
            // the stored name, returns null. Because equals is called on the argument, an entry
            // whose configFile is null just fails to match. With duplicate names, only the first
            // entry is reachable.
            if (config_file.equals(((VpnServerInfo) servers.get(i)).configFile)) {
                return (VpnServerInfo) servers.get(i);
            }
        }
        // Reached only when no entry's configFile equals the argument, since a call that finds the
        // list empty fills it before the loop.
        return null;
    }

    /**
     * Callers reach this through the two lookups, but it is public and can be called directly;
     * either way it adds nothing once the list holds an entry. After servers.clear(), the next
     * call that gets this far refills the list with new objects.
     */
    public static void populateServers() {
        if (servers.size() > 0) {
            return;
        }
        // The three int constants are FREE = 0, VIP = 1 and PREMIUM = 2, so numeric order places
        // VIP between FREE and PREMIUM. Code that orders these values with < or > rather than
        // testing equality gets that order.
        final int FREE = 0;
        final int PREMIUM = 2;
        final int VIP = 1;
        // One username string is passed to every entry, so all 168 receive the same value. Being a
        // local, it cannot be changed from outside between fills.
        String username = "p1";
        // Only ids 23, 66, 67, 68 and 107 receive TCP as the last argument; every other entry
        // receives UDP.
        final String UDP = "udp";
        final String TCP = "tcp";
        // DEFAULT_PORT is a String, not an int, and fills both slots before the last argument in
        // every entry except ids 23 and 107. Those two pass an empty string in the first of those
        // slots.
        final String DEFAULT_PORT = "443";

        // Each add passes an index equal to the list size at that moment, so every call appends:
        // this first one puts id 0 at position 0 of the empty list. Keeping index, id and position
        // equal means servers.get(n) and getServerById(n) return the same object for each n from 0
        // to 167.
        servers.add(0, new VpnServerInfo(
                0,
                "Argentina",
                "arg-ish-01-p" + ".ovpn",
                R.drawable.arg, null, username,
                "Buenos Aires", FREE, "203.0.113.1",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        // ArrayList.add(index, element) throws IndexOutOfBoundsException when index exceeds the
        // current size. Index 1 works here only because id 0 is already in place; remove the call
        // above and this one fails with index 1 on a list of size 0.
        servers.add(1, new VpnServerInfo(
                1,
                "Armenia",
                "armenia-gcore-02-p" + ".ovpn",
                R.drawable.armenia,  null, username,
                "Yerevan", FREE, "203.0.113.2",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        // Ids 2 and 3 share country, city and drawable. They differ only in the id, the third
        // argument and the string after the FREE constant, so only those tell them apart.
        servers.add(2, new VpnServerInfo(
                2,
                "Australia",
                "australia-uh-01-p" + ".ovpn",
                R.drawable.australia,  null, username,
                "Sydney", FREE, "203.0.113.3",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(3, new VpnServerInfo(
                3,
                "Australia",
                "australia-onevps-10-p" + ".ovpn",
                R.drawable.australia,  null, username,
                "Sydney", FREE, "203.0.113.4",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        // This is the first PREMIUM entry. FREE and PREMIUM values mix through the early ids, so
        // an entry's value cannot be worked out from its position in the list.
        servers.add(4, new VpnServerInfo(
                4,
                "Austria",
                "austria-ish-01-p" + ".ovpn",
                R.drawable.austria,  null, username,
                "Vienna", PREMIUM, "203.0.113.5",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        // R.drawable fields are generated ids. If the referenced drawable is renamed or removed,
        // this line stops compiling, so a missing resource shows up at build time, not when the
        // list is filled.
        servers.add(5, new VpnServerInfo(
                5,
                "Azerbaijan",
                "azerb-gcore-01-p" + ".ovpn",
                R.drawable.azerbaijan,  null, username,
                "Baku", FREE, "203.0.113.6",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        // Country and city strings are identical here, as they are for Hong Kong, Luxembourg and
        // Singapore; nothing in this class depends on the two differing.
        servers.add(6, new VpnServerInfo(
                6,
                "Bahrain",
                "bahr-ln-01-p" + ".ovpn",
                R.drawable.bahrain,  null, username,
                "Bahrain", FREE, "203.0.113.7",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        // If a constructor call here threw, the exception would leave ids 0 to 6 in the list and
        // reach whichever lookup triggered the fill. Because the list is then non-empty, no later
        // call adds the missing entries.
        servers.add(7, new VpnServerInfo(
                7,
                "Bangladesh",
                "bang-ln-07-p" + ".ovpn",
                R.drawable.bangladesh,  null, username,
                "Dhaka", FREE, "203.0.113.8",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        // Dropping an entry from the middle is not enough, because the next call would pass an
        // index one greater than the size and throw. Every later index must also be lowered by
        // one, and the id arguments kept in step if servers.get(n) is to match id n.
        servers.add(8, new VpnServerInfo(
                8,
                "Belgium",
                "belgium-pq-01-p" + ".ovpn",
                R.drawable.belgium,  null, username,
                "Brussels", FREE, "203.0.113.9",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        // The lookups in this class never compare country or city strings. These values only
        // matter to code that reads the returned entry.
        servers.add(9, new VpnServerInfo(
                9,
                "Brazil",
                "brazil-pq-01-p" + ".ovpn",
                R.drawable.brazil,  null, username,
                "Sao Paulo", FREE, "203.0.113.10",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(10, new VpnServerInfo(
                10,
                "Bulgaria",
                "bulgaria-itldc-01-p" + ".ovpn",
                R.drawable.bulgaria,  null, username,
                "Sofia", PREMIUM, "203.0.113.11",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(11, new VpnServerInfo(
                11,
                "Cambodia",
                "camb-vh-02-p" + ".ovpn",
                R.drawable.cambodia,  null, username,
                "Phnom Penh", FREE, "203.0.113.12",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        // Ids 12, 13 and 14 share country and drawable but name three different cities. Only the
        // id and the third argument tell them apart by value.
        servers.add(12, new VpnServerInfo(
                12,
                "Canada",
                "canada-ovh-11-p" + ".ovpn",
                R.drawable.canada,  null, username,
                "Beauharnois", PREMIUM, "203.0.113.13",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(13, new VpnServerInfo(
                13,
                "Canada",
                "canada-ish-01-p" + ".ovpn",
                R.drawable.canada,  null, username,
                "Montreal", PREMIUM, "203.0.113.14",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(14, new VpnServerInfo(
                14,
                "Canada",
                "canada-pq-01-p" + ".ovpn",
                R.drawable.canada,  null, username,
                "Toronto", PREMIUM, "203.0.113.15",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        // Inserting a new add(15, x) just above would not throw, but this call would then place
        // its entry at 15 and push x to 16. Each later add pushes x again, so x ends at position
        // 168 while every other id still matches its position.
        servers.add(15, new VpnServerInfo(
                15,
                "Chile",
                "chile-pq-01-p" + ".ovpn",
                R.drawable.chile,  null, username,
                "Santiago", FREE, "203.0.113.16",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(16, new VpnServerInfo(
                16,
                "Colombia",
                "colombia-ish-01-p" + ".ovpn",
                R.drawable.colombia,  null, username,
                "Bogota", FREE, "203.0.113.17",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        // The drawable name uses an underscore where the country string has a space. They are
        // separate arguments, so neither is derived from the other.
        servers.add(17, new VpnServerInfo(
                17,
                "Costa Rica",
                "costa-rica-crs-01-p" + ".ovpn",
                R.drawable.costa_rica,  null, username,
                "San Jose", FREE, "203.0.113.18",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(18, new VpnServerInfo(
                18,
                "Croatia",
                "croatia-pq-01-p" + ".ovpn",
                R.drawable.croatia,  null, username,
                "Zagreb", FREE, "203.0.113.19",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        // This entry is PREMIUM while the one just before it is FREE. The constant is set per
        // entry, never carried over from a neighbour.
        servers.add(19, new VpnServerInfo(
                19,
                "Cyprus",
                "cyprus-bv-07-p" + ".ovpn",
                R.drawable.cyprus,  null, username,
                "Limassol", PREMIUM, "203.0.113.20",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(20, new VpnServerInfo(
                20,
                "Czech Republic",
                "czech-pq-01-p" + ".ovpn",
                R.drawable.czech_republic,  null, username,
                "Prague", PREMIUM, "203.0.113.21",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(21, new VpnServerInfo(
                21,
                "Denmark",
                "denmark-ish-01-p" + ".ovpn",
                R.drawable.denmark,  null, username,
                "Copenhagen", FREE, "203.0.113.22",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(22, new VpnServerInfo(
                22,
                "Ecuador",
                "ecuador-hsp-01-p" + ".ovpn",
                R.drawable.ecuador,  null, username,
                "Guayas", FREE, "203.0.113.23",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        // This entry and id 107 are the only two that pass an empty string where the rest pass
        // DEFAULT_PORT. Code reading that slot gets an empty string for these two ids only.
        servers.add(23, new VpnServerInfo(
                23,
                "Egypt",
                "egypt-ln-01-p" + ".ovpn",
                R.drawable.egypt,  null, username,
                "Cairo", FREE, "203.0.113.24",
                "", DEFAULT_PORT, TCP
        ));
        servers.add(24, new VpnServerInfo(
                24,
                "Estonia",
                "estonia-bv-01-p" + ".ovpn",
                R.drawable.estonia,  null, username,
                "Talinn", PREMIUM, "203.0.113.25",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
         servers.add(25, new VpnServerInfo(
                25,
                "Finland",
                "finland-hostry-01-p" + ".ovpn",
                R.drawable.finland,  null, username,
                "Helsinki", PREMIUM, "203.0.113.26",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        // Ids 26 to 32 are seven entries for one country. Ids 26 and 27 also share the city
        // Gravelines, and ids 31 and 32 share Strasbourg, so those pairs differ only by id and
        // their per-entry strings.
        servers.add(26, new VpnServerInfo(
                26,
                "France",
                "france-ovh-14-p" + ".ovpn",
                R.drawable.france,  null, username,
                "Gravelines", PREMIUM, "203.0.113.27",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(27, new VpnServerInfo(
                27,
                "France",
                "france-ovh-13-p" + ".ovpn",
                R.drawable.france,  null, username,
                "Gravelines", PREMIUM, "203.0.113.28",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(28, new VpnServerInfo(
                28,
                "France",
                "france-pq-01-p" + ".ovpn",
                R.drawable.france,  null, username,
                "Paris", PREMIUM, "203.0.113.29",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(29, new VpnServerInfo(
                29,
                "France",
                "france-gcore-02-p" + ".ovpn",
                R.drawable.france,  null, username,
                "Paris", PREMIUM, "203.0.113.30",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(30, new VpnServerInfo(
                30,
                "France",
                "france-reg-01-p" + ".ovpn",
                R.drawable.france,  null, username,
                "Roubaix", PREMIUM, "203.0.113.31",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(31, new VpnServerInfo(
                31,
                "France",
                "france-ovh-15-p" + ".ovpn",
                R.drawable.france,  null, username,
                "Strasbourg", PREMIUM, "203.0.113.32",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(32, new VpnServerInfo(
                32,
                "France",
                "france-ovh-11-p" + ".ovpn",
                R.drawable.france,  null, username,
                "Strasbourg", PREMIUM, "203.0.113.33",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        // Ids 33 to 40 are eight PREMIUM entries with one drawable. Dusseldorf, Frankfurt and
        // Karlsruhe each appear more than once, so city text cannot serve as a key.
        servers.add(33, new VpnServerInfo(
                33,
                "Germany",
                "germany-ionos-04-p" + ".ovpn",
                R.drawable.germany,  null, username,
                "Berlin", PREMIUM, "203.0.113.34",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(34, new VpnServerInfo(
                34,
                "Germany",
                "germany-itldc-01-p" + ".ovpn",
                R.drawable.germany,  null, username,
                "Dusseldorf", PREMIUM, "203.0.113.35",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(35, new VpnServerInfo(
                35,
                "Germany",
                "germany-hz-02-p" + ".ovpn",
                R.drawable.germany,  null, username,
                "Dusseldorf", PREMIUM, "203.0.113.36",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(36, new VpnServerInfo(
                36,
                "Germany",
                "germany-pq-02-p" + ".ovpn",
                R.drawable.germany,  null, username,
                "Frankfurt", PREMIUM, "203.0.113.37",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(37, new VpnServerInfo(
                37,
                "Germany",
                "germany-bv-01-p" + ".ovpn",
                R.drawable.germany,  null, username,
                "Frankfurt", PREMIUM, "203.0.113.38",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(38, new VpnServerInfo(
                38,
                "Germany",
                "germany-onevps-06-p" + ".ovpn",
                R.drawable.germany,  null, username,
                "Frankfurt", PREMIUM, "203.0.113.39",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(39, new VpnServerInfo(
                39,
                "Germany",
                "germany-ionos-02-p" + ".ovpn",
                R.drawable.germany,  null, username,
                "Karlsruhe", PREMIUM, "203.0.113.40",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(40, new VpnServerInfo(
                40,
                "Germany",
                "germany-ionos-01-p" + ".ovpn",
                R.drawable.germany,  null, username,
                "Karlsruhe", PREMIUM, "203.0.113.41",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(41, new VpnServerInfo(
                41,
                "Greece",
                "greece-pq-01-p" + ".ovpn",
                R.drawable.greece,  null, username,
                "Athens", FREE, "203.0.113.42",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(42, new VpnServerInfo(
                42,
                "Hong Kong",
                "hk-hostry-02-p" + ".ovpn",
                R.drawable.hongkong,  null, username,
                "Hong Kong", FREE, "203.0.113.43",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(43, new VpnServerInfo(
                43,
                "Hong Kong",
                "hk-bv-03-p" + ".ovpn",
                R.drawable.hongkong,  null, username,
                "Hong Kong", FREE, "203.0.113.44",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(44, new VpnServerInfo(
                44,
                "Hungary",
                "hungary-pq-01-p" + ".ovpn",
                R.drawable.hungary,  null, username,
                "Budapest", PREMIUM, "203.0.113.45",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(45, new VpnServerInfo(
                45,
                "Iceland",
                "iceland-pq-01-p" + ".ovpn",
                R.drawable.iceland,  null, username,
                "Reykjavik", FREE, "203.0.113.46",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(46, new VpnServerInfo(
                46,
                "India",
                "india-pq-01-p" + ".ovpn",
                R.drawable.india,  null, username,
                "New Delhi", FREE, "203.0.113.47",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        // Ids 47 to 50 repeat country, city, drawable and FREE value. Their third arguments follow
        // a shorter pattern than most others, which makes no difference to matching because
        // comparisons use whole strings.
        servers.add(47, new VpnServerInfo(
                47,
                "Indonesia",
                "indonesia-03-p" + ".ovpn",
                R.drawable.indonesia,  null, username,
                "Jakarta", FREE, "203.0.113.48",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(48, new VpnServerInfo(
                48,
                "Indonesia",
                "indonesia-09-p" + ".ovpn",
                R.drawable.indonesia,  null, username,
                "Jakarta", FREE, "203.0.113.49",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(49, new VpnServerInfo(
                49,
                "Indonesia",
                "indonesia-04-p" + ".ovpn",
                R.drawable.indonesia,  null, username,
                "Jakarta", FREE, "203.0.113.50",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(50, new VpnServerInfo(
                50,
                "Indonesia",
                "indonesia-ish-01-p" + ".ovpn",
                R.drawable.indonesia,  null, username,
                "Jakarta", FREE, "203.0.113.51",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(51, new VpnServerInfo(
                51,
                "Iraq",
                "iraq-reg-01-p" + ".ovpn",
                R.drawable.iraq,  null, username,
                "Erbil", FREE, "203.0.113.52",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(52, new VpnServerInfo(
                52,
                "Ireland",
                "ireland-ish-01-p" + ".ovpn",
                R.drawable.ireland,  null, username,
                "Dublin", FREE, "203.0.113.53",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(53, new VpnServerInfo(
                53,
                "Israel",
                "israel-hostry-01-p" + ".ovpn",
                R.drawable.israel,  null, username,
                "Tel Aviv", PREMIUM, "203.0.113.54",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(54, new VpnServerInfo(
                54,
                "Israel",
                "israel-bv-02-p" + ".ovpn",
                R.drawable.israel,  null, username,
                "Tel Aviv", PREMIUM, "203.0.113.55",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(55, new VpnServerInfo(
                55,
                "Italy",
                "italy-milan-01-p" + ".ovpn",
                R.drawable.italy,  null, username,
                "Milan", PREMIUM, "203.0.113.56",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(56, new VpnServerInfo(
                56,
                "Italy",
                "italy-gcore-01-p" + ".ovpn",
                R.drawable.italy,  null, username,
                "Milan", PREMIUM, "203.0.113.57",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(57, new VpnServerInfo(
                57,
                "Italy",
                "italy-bv-02-p" + ".ovpn",
                R.drawable.italy,  null, username,
                "Palermo", PREMIUM, "203.0.113.58",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 58,new VpnServerInfo(
                58,
                "Italy",
                "italy-pq-01-p" + ".ovpn",
                R.drawable.italy,  null, username,
                "Rome", PREMIUM, "203.0.113.59",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(59, new VpnServerInfo(
                59,
                "Japan",
                "japan-pq-01-p" + ".ovpn",
                R.drawable.japan,  null, username,
                "Tokyo", FREE, "203.0.113.60",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(60, new VpnServerInfo(
                60,
                "Japan",
                "japan-pq-02-p" + ".ovpn",
                R.drawable.japan,  null, username,
                "Tokyo", FREE, "203.0.113.61",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(61, new VpnServerInfo(
                61,
                "Japan",
                "japan-onevps-10-p" + ".ovpn",
                R.drawable.japan,  null, username,
                "Tokyo", FREE, "203.0.113.62",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(62, new VpnServerInfo(
                62,
                "Kazakhstan",
                "kazakhstan-pq-01-p" + ".ovpn",
                R.drawable.kazakhstan,  null, username,
                "Almaty", FREE, "203.0.113.63",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(63, new VpnServerInfo(
                63,
                "Latvia",
                "latvia-itldc-01-p" + ".ovpn",
                R.drawable.latvia,  null, username,
                "Riga", PREMIUM, "203.0.113.64",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(64, new VpnServerInfo(
                64,
                "Lithuania",
                "lithuania-pq-01-p" + ".ovpn",
                R.drawable.lithuania,  null, username,
                "Vilnius", FREE, "203.0.113.65",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(65, new VpnServerInfo(
                65,
                "Luxembourg",
                "lux-gcore-03-p" + ".ovpn",
                R.drawable.luxembourg,  null, username,
                "Luxembourg", FREE, "203.0.113.66",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        // Ids 66 to 68 change only the last argument to TCP and keep DEFAULT_PORT in both earlier
        // slots. That is their one difference from the UDP entries around them.
        servers.add( 66,new VpnServerInfo(
                66,
                "Malaysia",
                "malaysia-sj-02-p" + ".ovpn",
                R.drawable.malaysia,  null, username,
                "Kuala Lumpur", FREE, "203.0.113.67",
                DEFAULT_PORT, DEFAULT_PORT, TCP
        ));
        servers.add(67, new VpnServerInfo(
                67,
                "Malaysia",
                "malaysia-pq-01-p" + ".ovpn",
                R.drawable.malaysia,  null, username,
                "Kuala Lumpur", FREE, "203.0.113.68",
                DEFAULT_PORT, DEFAULT_PORT, TCP
        ));
        servers.add(68, new VpnServerInfo(
                68,
                "Malaysia",
                "malaysia-pq-02-p" + ".ovpn",
                R.drawable.malaysia,  null, username,
                "Kuala Lumpur", FREE, "203.0.113.69",
                DEFAULT_PORT, DEFAULT_PORT, TCP
        ));
        servers.add( 69,new VpnServerInfo(
                69,
                "Mexico",
                "mexico-ish-01-p" + ".ovpn",
                R.drawable.mexico,  null, username,
                "Queretaro", FREE, "203.0.113.70",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(70, new VpnServerInfo(
                70,
                "Moldova",
                "moldova-hostry-01-p" + ".ovpn",
                R.drawable.moldova,  null, username,
                "Chisinau", FREE, "203.0.113.71",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        // VIP starts here and appears only at ids 71 to 78 and 116 to 165, so filtering on VIP
        // yields those 58 entries. With VIP = 1, they sort between FREE and PREMIUM by value.
        servers.add( 71, new VpnServerInfo(
                71,
                "Netherlands",
                "neth-itldc-03-p" + ".ovpn",
                R.drawable.netherlands,  null, username,
                "Amsterdam", VIP, "203.0.113.72",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 72,new VpnServerInfo(
                72,
                "Netherlands",
                "neth-bv-03-p" + ".ovpn",
                R.drawable.netherlands,  null, username,
                "Amsterdam", VIP, "203.0.113.73",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(73, new VpnServerInfo(
                73,
                "Netherlands",
                "neth-ish-02-p" + ".ovpn",
                R.drawable.netherlands,  null, username,
                "Amsterdam", VIP, "203.0.113.74",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(74, new VpnServerInfo(
                74,
                "Netherlands",
                "neth-ish-03-p" + ".ovpn",
                R.drawable.netherlands,  null, username,
                "Amsterdam", VIP, "203.0.113.75",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 75,new VpnServerInfo(
                75,
                "Netherlands",
                "neth-itldc-02-p" + ".ovpn",
                R.drawable.netherlands,  null, username,
                "Amsterdam", VIP, "203.0.113.76",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 76,new VpnServerInfo(
                76,
                "Netherlands",
                "neth-ish-01-p" + ".ovpn",
                R.drawable.netherlands,  null, username,
                "Amsterdam", VIP, "203.0.113.77",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 77,new VpnServerInfo(
                77,
                "Netherlands",
                "neth-itldc-01-p" + ".ovpn",
                R.drawable.netherlands,  null, username,
                "Amsterdam", VIP, "203.0.113.78",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        // This is the only one of the eight entries for this country with a city other than
        // Amsterdam. The other seven repeat country, city, drawable and VIP value.
        servers.add( 78,new VpnServerInfo(
                78,
                "Netherlands",
                "neth-pq-01-p" + ".ovpn",
                R.drawable.netherlands,  null, username,
                "Drenthe", VIP, "203.0.113.79",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        // The first VIP run ends at id 78. From id 79 the values return to FREE, and VIP does not
        // appear again until id 116.
        servers.add( 79,new VpnServerInfo(
                79,
                "New Zealand",
                "new-zealand-pq-01-p" + ".ovpn",
                R.drawable.new_zealand,  null, username,
                "Wellington", FREE, "203.0.113.80",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 80,new VpnServerInfo(
                80,
                "Nigeria",
                "nigeria-sv-01-p" + ".ovpn",
                R.drawable.nigeria,  null, username,
                "Lagos", FREE, "203.0.113.81",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 81,new VpnServerInfo(
                81,
                "Norway",
                "norway-ish-01-p" + ".ovpn",
                R.drawable.norway,  null, username,
                "Oslo", FREE, "203.0.113.82",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 82,new VpnServerInfo(
                82,
                "Pakistan",
                "pakistan-ln-01-p" + ".ovpn",
                R.drawable.pakistan,  null, username,
                "Karachi", FREE, "203.0.113.83",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(83, new VpnServerInfo(
                83,
                "Peru",
                "peru-ish-01-p" + ".ovpn",
                R.drawable.peru,  null, username,
                "Lima", FREE, "203.0.113.84",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(84, new VpnServerInfo(
                84,
                "Philippines",
                "phil-ln-01-p" + ".ovpn",
                R.drawable.philippines,  null, username,
                "Manila", FREE, "203.0.113.85",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(85, new VpnServerInfo(
                85,
                "Poland",
                "poland-itldc-01-p" + ".ovpn",
                R.drawable.poland,  null, username,
                "Gdansk", PREMIUM, "203.0.113.86",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(86, new VpnServerInfo(
                86,
                "Poland",
                "poland-bv-05-p" + ".ovpn",
                R.drawable.poland,  null, username,
                "Warsaw", PREMIUM, "203.0.113.87",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(87, new VpnServerInfo(
                87,
                "Portugal",
                "portugal-pq-01-p" + ".ovpn",
                R.drawable.portugal,  null, username,
                "Lisbon", FREE, "203.0.113.88",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        // The id and country share one line here and at id 104. Layout is free, but the arguments
        // must stay in the same order as in every other entry, because Java passes constructor
        // arguments by position.
        servers.add(88, new VpnServerInfo(
                88, "Qatar",
                "qatar-ln-01-p" + ".ovpn",
                R.drawable.qatar,  null, username,
                "Doha", FREE, "203.0.113.89",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(89, new VpnServerInfo(
                89,
                "Romania",
                "romania-pq-01-p" + ".ovpn",
                R.drawable.romania,  null, username,
                "Bucharest", FREE, "203.0.113.90",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        // This third argument and the one at id 96 share a prefix. Each lookup here compares whole
        // strings, so shared prefixes never cause a false match.
        servers.add(90, new VpnServerInfo(
                90,
                "Saudi Arabia",
                "sa-hz-01-p" + ".ovpn",
                R.drawable.saudi_arabia,  null, username,
                "Riyadh", FREE, "203.0.113.91",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(91, new VpnServerInfo(
                91,
                "Serbia",
                "serbia-hostry-01-p" + ".ovpn",
                R.drawable.serbia,  null, username,
                "Belgrade", FREE, "203.0.113.92",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 92,new VpnServerInfo(
                92,
                "Singapore",
                "sing-itldc-01-p" + ".ovpn",
                R.drawable.singapore,  null, username,
                "Singapore", FREE, "203.0.113.93",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 93,new VpnServerInfo(
                93,
                "Singapore",
                "sing-hostry-01-p" + ".ovpn",
                R.drawable.singapore,  null, username,
                "Singapore", FREE, "203.0.113.94",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(94, new VpnServerInfo(
                94,
                "Singapore",
                "sing-uh-02-p" + ".ovpn",
                R.drawable.singapore,  null, username,
                "Singapore", FREE, "203.0.113.95",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(95, new VpnServerInfo(
                95,
                "Slovakia",
                "slovakia-pq-01-p" + ".ovpn",
                R.drawable.slovakia,  null, username,
                "Bratislava", FREE, "203.0.113.96",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(96, new VpnServerInfo(
                96,
                "South Africa",
                "sa-uh-01-p" + ".ovpn",
                R.drawable.south_africa,  null, username,
                "Johannesburg", FREE, "203.0.113.97",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(97, new VpnServerInfo(
                97,
                "South Korea",
                "sk-pq-01-p" + ".ovpn",
                R.drawable.south_korea,  null, username,
                "Seoul", FREE, "203.0.113.98",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        // Ids 98 to 100 share every string except the third argument and the one after the PREMIUM
        // constant. The id is the only int that differs among them.
        servers.add(98, new VpnServerInfo(
                98,
                "Spain",
                "spain-ionos-04-p" + ".ovpn",
                R.drawable.spain,  null, username,
                "Madrid", PREMIUM, "203.0.113.99",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 99,new VpnServerInfo(
                99,
                "Spain",
                "spain-ionos-05-p" + ".ovpn",
                R.drawable.spain,  null, username,
                "Madrid", PREMIUM, "203.0.113.100",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 100,new VpnServerInfo(
                100,
                "Spain",
                "spain-ionos-06-p" + ".ovpn",
                R.drawable.spain,  null, username,
                "Madrid", PREMIUM, "203.0.113.101",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(101, new VpnServerInfo(
                101,
                "Sweden",
                "sweden-bv-04-p" + ".ovpn",
                R.drawable.sweden,  null, username,
                "Stockholm", PREMIUM, "203.0.113.102",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(102, new VpnServerInfo(
                102,
                "Switzerland",
                "swiss-itldc-01-p" + ".ovpn",
                R.drawable.switzerland,  null, username,
                "Geneva", PREMIUM, "203.0.113.103",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(103, new VpnServerInfo(
                103,
                "Switzerland",
                "swiss-ish-01-p" + ".ovpn",
                R.drawable.switzerland,  null, username,
                "Zurich", PREMIUM, "203.0.113.104",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(104, new VpnServerInfo(
                104,"Taiwan",
                "taiwan-ln-02-p" + ".ovpn",
                R.drawable.taiwan,  null, username,
                "Taipei", FREE, "203.0.113.105",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        // Ids 105 and 106 are both for Bangkok, and their third arguments differ in digits only.
        // An exact-match search must include those digits.
        servers.add(105, new VpnServerInfo(
                105,
                "Thailand",
                "thailand-081-p" + ".ovpn",
                R.drawable.thailand,  null, username,
                "Bangkok", FREE, "203.0.113.106",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(106, new VpnServerInfo(
                106,
                "Thailand",
                "thailand-06-p" + ".ovpn",
                R.drawable.thailand,  null, username,
                "Bangkok", FREE, "203.0.113.107",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        // This is the second of the two entries that combine an empty first slot with TCP last.
        // Like id 23, it is FREE.
        servers.add(107, new VpnServerInfo(
                107,
                "Tunisia",
                "tunisia-safozi-03-p" + ".ovpn",
                R.drawable.tunisia,  null, username,
                "Tunis", FREE, "203.0.113.108",
                "", DEFAULT_PORT, TCP
        ));
        servers.add(108, new VpnServerInfo(
                108,
                "Turkey",
                "turkey-uh-01-p" + ".ovpn",
                R.drawable.turkey,  null, username,
                "Istanbul", FREE, "203.0.113.109",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 109,new VpnServerInfo(
                109,
                "Turkey",
                "turkey-pq-01-p" + ".ovpn",
                R.drawable.turkey,  null, username,
                "Izmir", FREE, "203.0.113.110",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        // Ids 110 to 112 share R.drawable.uae. Ids 111 and 112 also share Dubai, while id 110 has
        // its own city.
        servers.add(110, new VpnServerInfo(
                110,
                "UAE",
                "uae-bv-01-p" + ".ovpn",
                R.drawable.uae, null, username,
                "Al Fujayrah", FREE, "203.0.113.111",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(111, new VpnServerInfo(
                111,
                "UAE",
                "uae-uh-01-p" + ".ovpn",
                R.drawable.uae,  null, username,
                "Dubai", FREE, "203.0.113.112",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(112, new VpnServerInfo(
                112,
                "UAE",
                "uae-ish-01-p" + ".ovpn",
                R.drawable.uae,  null, username,
                "Dubai", FREE, "203.0.113.113",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(113, new VpnServerInfo(
                113,
                "Ukraine",
                "ukraine-itldc-02-p" + ".ovpn",
                R.drawable.ukraine,  null, username,
                "Kharkiv", FREE, "203.0.113.114",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 114,new VpnServerInfo(
                114,
                "Ukraine",
                "ukraine-itldc-01-p" + ".ovpn",
                R.drawable.ukraine,  null, username,
                "Kharkiv", FREE, "203.0.113.115",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        // Ids 113 and 114 share Kharkiv. This is the only Kyiv entry, and its third argument
        // starts with a different prefix from its two neighbours.
        servers.add( 115,new VpnServerInfo(
                115,
                "Ukraine",
                "ua-pq-01-p" + ".ovpn",
                R.drawable.ukraine,  null, username,
                "Kyiv", FREE, "203.0.113.116",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        // VIP now runs without a break up to id 165. That covers the thirteen entries for this
        // country, ids 116 to 128, and the 37 that follow, ids 129 to 165.
        servers.add(116, new VpnServerInfo(
                116,
                "United Kingdom",
                "uk-pq-03-p" + ".ovpn",
                R.drawable.united_kingdom,  null, username,
                "Coventry", VIP, "203.0.113.117",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(117, new VpnServerInfo(
                117,
                "United Kingdom",
                "uk-pq-02-p" + ".ovpn",
                R.drawable.united_kingdom,  null, username,
                "Coventry", VIP, "203.0.113.118",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 118,new VpnServerInfo(
                118,
                "United Kingdom",
                "uk-pq-01-p" + ".ovpn",
                R.drawable.united_kingdom,  null, username,
                "Coventry", VIP, "203.0.113.119",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        // Ids 119 to 122 are four Gloucester entries; getServerById(122) compares 123 entries
        // before reaching the last of them.
        servers.add( 119,new VpnServerInfo(
                119,
                "United Kingdom",
                "uk-ionos-05-p" + ".ovpn",
                R.drawable.united_kingdom,  null, username,
                "Gloucester", VIP, "203.0.113.120",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 120,new VpnServerInfo(
                120,
                "United Kingdom",
                "uk-ionos-04-p" + ".ovpn",
                R.drawable.united_kingdom,  null, username,
                "Gloucester", VIP, "203.0.113.121",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(121, new VpnServerInfo(
                121,
                "United Kingdom",
                "uk-ionos-03-p" + ".ovpn",
                R.drawable.united_kingdom,  null, username,
                "Gloucester", VIP, "203.0.113.122",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(122, new VpnServerInfo(
                122,
                "United Kingdom",
                "uk-ionos-02-p" + ".ovpn",
                R.drawable.united_kingdom,  null, username,
                "Gloucester", VIP, "203.0.113.123",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        // London covers ids 123 to 127, five VIP entries with one city string and one drawable.
        servers.add( 123,new VpnServerInfo(
                123,
                "United Kingdom",
                "uk-bv-05-p" + ".ovpn",
                R.drawable.united_kingdom,  null, username,
                "London", VIP, "203.0.113.124",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 124,new VpnServerInfo(
                124,
                "United Kingdom",
                "uk-bv-08-p" + ".ovpn",
                R.drawable.united_kingdom,  null, username,
                "London", VIP, "203.0.113.125",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 125,new VpnServerInfo(
                125,
                "United Kingdom",
                "uk-onevps-05-p" + ".ovpn",
                R.drawable.united_kingdom,  null, username,
                "London", VIP, "203.0.113.126",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(126, new VpnServerInfo(
                126,
                "United Kingdom",
                "uk-bv-07-p" + ".ovpn",
                R.drawable.united_kingdom,  null, username,
                "London", VIP, "203.0.113.127",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 127,new VpnServerInfo(
                127,
                "United Kingdom",
                "uk-gcore-01-p" + ".ovpn",
                R.drawable.united_kingdom,  null, username,
                "London", VIP, "203.0.113.128",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 128,new VpnServerInfo(
                128,
                "United Kingdom",
                "uk-ish-02-p" + ".ovpn",
                R.drawable.united_kingdom,  null, username,
                "Manchester", VIP, "203.0.113.129",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        // Ids 129 to 165 form the largest same-country run, 37 entries with one drawable and VIP
        // value. A scan by id reaches this first one after 130 comparisons.
        servers.add( 129,new VpnServerInfo(
                129,
                "USA",
                "usa-bv-30-p" + ".ovpn",
                R.drawable.usa,  null, username,
                "Atlanta", VIP, "203.0.113.130",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 130,new VpnServerInfo(
                130,
                "USA",
                "usa-tk-10-p" + ".ovpn",
                R.drawable.usa,  null, username,
                "Chicago", VIP, "203.0.113.131",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 131,new VpnServerInfo(
                131,
                "USA",
                "usa-bv-24-p" + ".ovpn",
                R.drawable.usa,  null, username,
                "Chicago", VIP, "203.0.113.132",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 132,new VpnServerInfo(
                132,
                "USA",
                "usa-bv-25-p" + ".ovpn",
                R.drawable.usa,  null, username,
                "Chicago", VIP, "203.0.113.133",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 133,new VpnServerInfo(
                133,
                "USA",
                "usa-itldc-06-p" + ".ovpn",
                R.drawable.usa,  null, username,
                "Chicago", VIP, "203.0.113.134",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(134, new VpnServerInfo(
                134,
                "USA",
                "usa-itldc-05-p" + ".ovpn",
                R.drawable.usa,  null, username,
                "Chicago", VIP, "203.0.113.135",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        // Colorado appears only at ids 135 and 136; both are VIP and share the drawable of the run
        // around them.
        servers.add( 135,new VpnServerInfo(
                135,
                "USA",
                "usa-turnkey-09-p" + ".ovpn",
                R.drawable.usa,  null, username,
                "Colorado", VIP, "203.0.113.136",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 136,new VpnServerInfo(
                136,
                "USA",
                "usa-turnkey-10-p" + ".ovpn",
                R.drawable.usa,  null, username,
                "Colorado", VIP, "203.0.113.137",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(137, new VpnServerInfo(
                137,
                "USA",
                "usa-uh-01-p" + ".ovpn",
                R.drawable.usa,  null, username,
                "Dallas", VIP, "203.0.113.138",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 138,new VpnServerInfo(
                138,
                "USA",
                "usa-ish-02-p" + ".ovpn",
                R.drawable.usa,  null, username,
                "Dallas", VIP, "203.0.113.139",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        // The three Kansas City entries, ids 139 to 141, carry third arguments ending in 04, 05
        // and 03. List order follows the ids, never the digits inside those strings.
        servers.add( 139,new VpnServerInfo(
                139,
                "USA",
                "usa-ionos-04-p" + ".ovpn",
                R.drawable.usa,  null, username,
                "Kansas City", VIP, "203.0.113.140",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(140, new VpnServerInfo(
                140,
                "USA",
                "usa-ionos-05-p" + ".ovpn",
                R.drawable.usa,  null, username,
                "Kansas City", VIP, "203.0.113.141",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(141, new VpnServerInfo(
                141,
                "USA",
                "usa-ionos-03-p" + ".ovpn",
                R.drawable.usa,  null, username,
                "Kansas City", VIP, "203.0.113.142",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(142, new VpnServerInfo(
                142,
                "USA",
                "usa-frantech-13-p" + ".ovpn",
                R.drawable.usa,  null, username,
                "Las Vegas", VIP, "203.0.113.143",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(143, new VpnServerInfo(
                143,
                "USA",
                "usa-frantech-14-p" + ".ovpn",
                R.drawable.usa,  null, username,
                "Las Vegas", VIP, "203.0.113.144",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 144,new VpnServerInfo(
                144,
                "USA",
                "usa-frantech-05-p" + ".ovpn",
                R.drawable.usa,  null, username,
                "Las Vegas", VIP, "203.0.113.145",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 145,new VpnServerInfo(
                145,
                "USA",
                "usa-tk-12-p" + ".ovpn",
                R.drawable.usa,  null, username,
                "Los Angeles", VIP, "203.0.113.146",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 146,new VpnServerInfo(
                146,
                "USA",
                "usa-tk-11-p" + ".ovpn",
                R.drawable.usa,  null, username,
                "Los Angeles", VIP, "203.0.113.147",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(147, new VpnServerInfo(
                147,
                "USA",
                "usa-itldc-04-p" + ".ovpn",
                R.drawable.usa,  null, username,
                "Los Angeles", VIP, "203.0.113.148",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 148,new VpnServerInfo(
                148,
                "USA",
                "usa-itldc-03-p" + ".ovpn",
                R.drawable.usa,  null, username,
                "Los Angeles", VIP, "203.0.113.149",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 149,new VpnServerInfo(
                149,
                "USA",
                "usa-tk-13-p" + ".ovpn",
                R.drawable.usa,  null, username,
                "Miami", VIP, "203.0.113.150",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 150,new VpnServerInfo(
                150,
                "USA",
                "usa-frantech-12-p" + ".ovpn",
                R.drawable.usa,  null, username,
                "Miami", VIP, "203.0.113.151",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add(151, new VpnServerInfo(
                151,
                "USA",
                "usa-itldc-01-p" + ".ovpn",
                R.drawable.usa,  null, username,
                "Miami", VIP, "203.0.113.152",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 152,new VpnServerInfo(
                152,
                "USA",
                "usa-gcore-02-p" + ".ovpn",
                R.drawable.usa,  null, username,
                "Miami", VIP, "203.0.113.153",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 153,new VpnServerInfo(
                153,
                "USA",
                "usa-gcore-03-p" + ".ovpn",
                R.drawable.usa,  null, username,
                "Minneapolis", VIP, "203.0.113.154",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 154,new VpnServerInfo(
                154,
                "USA",
                "usa-gcore-04-p" + ".ovpn",
                R.drawable.usa,  null, username,
                "Minneapolis", VIP, "203.0.113.155",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 155,new VpnServerInfo(
                155,
                "USA",
                "usa-pq-01-p" + ".ovpn",
                R.drawable.usa,  null, username,
                "New Jersey", VIP, "203.0.113.156",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 156,new VpnServerInfo(
                156,
                "USA",
                "usa-itldc-02-p" + ".ovpn",
                R.drawable.usa,  null, username,
                "New Jersey", VIP, "203.0.113.157",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        // New York covers seven entries, ids 157 to 163, as many as Amsterdam at ids 71 to 77. No
        // city string appears more often.
        servers.add( 157,new VpnServerInfo(
                157,
                "USA",
                "usa-tk-15-p" + ".ovpn",
                R.drawable.usa,  null, username,
                "New York", VIP, "203.0.113.158",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 158,new VpnServerInfo(
                158,
                "USA",
                "usa-frantech-09-p" + ".ovpn",
                R.drawable.usa,  null, username,
                "New York", VIP, "203.0.113.159",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 159,new VpnServerInfo(
                159,
                "USA",
                "usa-frantech-10-p" + ".ovpn",
                R.drawable.usa,  null, username,
                "New York", VIP, "203.0.113.160",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 160,new VpnServerInfo(
                160,
                "USA",
                "usa-frantech-07-p" + ".ovpn",
                R.drawable.usa,  null, username,
                "New York", VIP, "203.0.113.161",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 161,new VpnServerInfo(
                161,
                "USA",
                "usa-frantech-08-p" + ".ovpn",
                R.drawable.usa,  null, username,
                "New York", VIP, "203.0.113.162",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 162,new VpnServerInfo(
                162,
                "USA",
                "usa-frantech-03-p" + ".ovpn",
                R.drawable.usa,  null, username,
                "New York", VIP, "203.0.113.163",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 163,new VpnServerInfo(
                163,
                "USA",
                "usa-frantech-04-p" + ".ovpn",
                R.drawable.usa,  null, username,
                "New York", VIP, "203.0.113.164",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        servers.add( 164,new VpnServerInfo(
                164,
                "USA",
                "usa-hz-01-p" + ".ovpn",
                R.drawable.usa,  null, username,
                "Seattle", VIP, "203.0.113.165",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        // This is the last VIP entry; the next id returns to FREE.
        servers.add( 165,new VpnServerInfo(
                165,
                "USA",
                "usa-ish-01-p" + ".ovpn",
                R.drawable.usa,  null, username,
                "Tampa", VIP, "203.0.113.166",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        // Ids 166 and 167 are FREE and share city and drawable, like most same-country pairs in
        // this list.
        servers.add( 166,new VpnServerInfo(
                166,
                "Vietnam",
                "vietnam-vg-03-p" + ".ovpn",
                R.drawable.vietnam,  null, username,
                "Ho Chi Minh", FREE, "203.0.113.167",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        // After this add the list holds 168 entries, positions 0 to 167 each matching their id,
        // and the next lookup skips the fill. A new entry belongs after this one, with index and
        // id 168.
        servers.add(167, new VpnServerInfo(
                167,
                "Vietnam",
                "vietnam-vg-04-p" + ".ovpn",
                R.drawable.vietnam,  null, username,
                "Ho Chi Minh", FREE, "203.0.113.168",
                DEFAULT_PORT, DEFAULT_PORT, UDP
        ));
        int len = servers.size();
    }

}
