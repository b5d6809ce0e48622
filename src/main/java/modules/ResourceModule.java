package modules;

import android.content.Context;

import app.selratra.ru.selratra.R;

/**
 * Context holder that R8 merged from several small wrappers (Kotlin callers import it as
 * ContextModule); kind picks the wrapper role, e.g. 9 for the string resources SplashPresenter
 * reads through context, 7 for the biometric checks.
 */
public final class ResourceModule {

    public final Context context;

    public ResourceModule(Context context, int kind, boolean flag) {
        this.context = context;
    }

    public ResourceModule(Context context, int kind) {
        this(context, kind, false);
    }

    /**
     * Title string of a meter type (the type keys the meters API sends); unknown types get the
     * generic meter title.
     */
    public static int getNameByType(String type) {
        if (type == null) {
            return R.string.meter_type_default;
        }
        switch (type) {
            case "coldWater":
                return R.string.meter_type_cold_water;
            case "hotWater":
                return R.string.meter_type_hot_water;
            case "electricity":
                return R.string.meter_type_electricity;
            case "gas":
                return R.string.meter_type_gas;
            case "heating":
                return R.string.meter_type_heating;
            case "heatExchanger":
                return R.string.meter_type_heat_exchanger;
            default:
                return R.string.meter_type_default;
        }
    }

    /**
     * Plain icon of a meter type, as the meter list shows it.
     */
    public static int getImageByType(String type) {
        if (type == null) {
            return R.drawable.ic_meter_default;
        }
        switch (type) {
            case "coldWater":
                return R.drawable.ic_meter_cold_water;
            case "hotWater":
                return R.drawable.ic_meter_hot_water;
            case "electricity":
                return R.drawable.ic_meter_electricity;
            case "gas":
                return R.drawable.ic_meter_gas;
            case "heating":
            case "heatExchanger":
                return R.drawable.ic_meter_heating;
            default:
                return R.drawable.ic_meter_default;
        }
    }

    /**
     * Icon of a meter type drawn in the type's own colour, as the consumption charts show it.
     */
    public int getColorByType(String type) {
        if (type == null) {
            return R.drawable.ic_meter_default_color;
        }
        switch (type) {
            case "coldWater":
                return R.drawable.ic_meter_cold_water_color;
            case "hotWater":
                return R.drawable.ic_meter_hot_water_color;
            case "electricity":
                return R.drawable.ic_meter_electricity_color;
            case "gas":
                return R.drawable.ic_meter_gas_color;
            case "heating":
            case "heatExchanger":
                return R.drawable.ic_meter_heating_color;
            default:
                return R.drawable.ic_meter_default_color;
        }
    }

    /**
     * Chart colour of one tariff (bet) of a meter type: each type has a palette of three shades,
     * picked by the tariff id, so the series of one meter are told apart.
     */
    public int getBetColor(int betId, String type) {
        int[] palette;
        if ("hotWater".equals(type)) {
            palette = new int[]{R.color.meter_bet_hot_water_1, R.color.meter_bet_hot_water_2, R.color.meter_bet_hot_water_3};
        } else if ("electricity".equals(type)) {
            palette = new int[]{R.color.meter_bet_electricity_1, R.color.meter_bet_electricity_2, R.color.meter_bet_electricity_3};
        } else if ("gas".equals(type)) {
            palette = new int[]{R.color.meter_bet_gas_1, R.color.meter_bet_gas_2, R.color.meter_bet_gas_3};
        } else if ("heating".equals(type) || "heatExchanger".equals(type)) {
            palette = new int[]{R.color.meter_bet_heating_1, R.color.meter_bet_heating_2, R.color.meter_bet_heating_3};
        } else {
            palette = new int[]{R.color.color_meters_cold_water, R.color.meter_bet_cold_water_2, R.color.meter_bet_cold_water_3};
        }
        return this.context.getColor(palette[Math.floorMod(betId, palette.length)]);
    }
}
