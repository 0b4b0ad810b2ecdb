package server;

/** Distances on the earth between points given as longitude and latitude in degrees. */
public class Geo {

	private static final double EARTH_RADIUS = 6371000;

	/** Great-circle distance in metres. */
	public static double distance(double lng1, double lat1, double lng2, double lat2) {
		double p1 = Math.toRadians(lat1);
		double p2 = Math.toRadians(lat2);
		double dp = p2 - p1;
		double dl = Math.toRadians(lng2 - lng1);
		double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
		return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
	}

	/** "850m" or "3.2km". */
	public static String describe(double metres) {
		if (metres < 1000) {
			return Math.round(metres) + "m";
		}
		return Math.round(metres / 100) / 10.0 + "km";
	}
}
