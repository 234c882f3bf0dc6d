package applock.suport.act;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;

public class Utilitu {

	/**
	 * The package of the latest move-to-foreground event of the last hour. Throws where there is
	 * none, so that the caller keeps what it had.
	 */
	public static String getTopAppName(Context context) throws Exception {
		UsageStatsManager usage = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
		long now = System.currentTimeMillis();
		// Looks back one hour: 60 * 60 * 1000 = 3,600,000 ms. An app last brought forward before
		// that is not seen.
		UsageEvents events = usage.queryEvents(now - 60 * 60 * 1000, now);
		UsageEvents.Event event = new UsageEvents.Event();
		String top = null;
		// The last matching event read is the one kept. A null events object ends the loop with no
		// result.
		while (events != null && events.hasNextEvent()) {
			events.getNextEvent(event);
			if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
				top = event.getPackageName();
			}
		}
		if (top == null) {
			throw new Exception("No app came to the foreground");
		}
		return top;
	}
}
