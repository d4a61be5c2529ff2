// Stand-in for Legendary Survival Overhaul's TemperatureEnum, with bands of its own.
package sfiomn.legendarysurvivaloverhaul.api.temperature;

public enum TemperatureEnum {
    FROSTBITE, COLD, NORMAL, HOT, HEAT_STROKE;

    public static TemperatureEnum get(float temperature) {
        if (temperature < 5) return FROSTBITE;
        if (temperature < 12) return COLD;
        if (temperature < 20) return NORMAL;
        return temperature < 26 ? HOT : HEAT_STROKE;
    }
}
