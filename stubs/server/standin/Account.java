/*
 * Stand-in for the app's backend, used by tests and the start command.
 * One member account of the stand-in server, held in memory: profile, coins (in lots that
 * expire), free tickets, and the logs the ticket-record and exchange-record screens list.
 */
package standin;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Account {

    /** Coins granted together and expiring together; spending takes the earliest expiry first. */
    static final class Lot {
        int amount;
        final LocalDateTime expires;

        Lot(int amount, LocalDateTime expires) {
            this.amount = amount;
            this.expires = expires;
        }
    }

    /** Free tickets (free_point) granted together, listed by ticketlog/availablelist and expiredlist. */
    static final class Ticket {
        final int points;
        final LocalDateTime expires;
        final String eventCode, detail, txt, ctxt;

        Ticket(int points, LocalDateTime expires, String eventCode, String detail, String txt, String ctxt) {
            this.points = points;
            this.expires = expires;
            this.eventCode = eventCode;
            this.detail = detail;
            this.txt = txt;
            this.ctxt = ctxt;
        }
    }

    final int id;
    final String email;
    String password;
    String nickname;
    int avatarNo = 1;
    int userType;
    int payPoint;

    final List<Lot> lots = new ArrayList<>();
    final List<Ticket> tickets = new ArrayList<>();
    /** Goals reached, e.g. "editAvatar@2025-01-31" (daily), "editNickname", "visit:MECH13", "mission:203". */
    final Set<String> done = new HashSet<>();
    /** Claimed missions: "101@2025-01-31" for daily ones, "201" for special ones. */
    final Set<String> claimed = new HashSet<>();
    final Map<Integer, Integer> awardUses = new HashMap<>();
    final Map<Integer, Integer> eventUses = new HashMap<>();
    /** Newest first, rows exactly as the endpoints answer them. */
    final List<JsonObject> exchangeLog = new ArrayList<>();
    final List<JsonObject> receipts = new ArrayList<>();
    final List<JsonObject> costs = new ArrayList<>();

    Account(int id, String email, String password) {
        this.id = id;
        this.email = email;
        this.password = password;
        this.nickname = "玩家" + id;
    }

    int coins(LocalDateTime now) {
        return lots.stream().filter(l -> l.expires.isAfter(now)).mapToInt(l -> l.amount).sum();
    }

    void grantCoins(int amount, LocalDateTime expires) {
        lots.add(new Lot(amount, expires));
    }

    /** Takes the coins from the lots that expire first; false (and nothing taken) when short. */
    boolean spendCoins(int amount, LocalDateTime now) {
        if (coins(now) < amount) return false;
        lots.sort(Comparator.comparing(l -> l.expires));
        int left = amount;
        for (Lot l : lots) {
            if (left == 0) break;
            if (!l.expires.isAfter(now)) continue;
            int take = Math.min(left, l.amount);
            l.amount -= take;
            left -= take;
        }
        lots.removeIf(l -> l.amount == 0);
        return true;
    }

    /** The lot that expires next (still valid, non-empty), or null. */
    Lot nextExpiring(LocalDateTime now) {
        return lots.stream().filter(l -> l.expires.isAfter(now) && l.amount > 0)
                .min(Comparator.comparing(l -> l.expires)).orElse(null);
    }

    int freePoint(LocalDateTime now) {
        return tickets.stream().filter(t -> t.expires.isAfter(now)).mapToInt(t -> t.points).sum();
    }
}
