// Stand-in for Serene Seasons' SeasonTime, with its default day length and days per sub-season.
package sereneseasons.season;

public class SeasonTime {
    public static final int DAY_DURATION = 24000;
    public static final int SUB_SEASON_DAYS = 8;
    public static final SeasonTime ZERO = new SeasonTime();

    public int getSubSeasonDuration() {
        return DAY_DURATION * SUB_SEASON_DAYS;
    }
}
