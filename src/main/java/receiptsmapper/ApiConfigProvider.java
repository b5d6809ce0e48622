package receiptsmapper;

import java.util.ArrayList;
import java.util.List;

import app.payments.mapping.ApiConfig;
import app.selratra.ru.selratra.domain.models.reciepts.Cell;

import kotlin.Pair;

/** Maps a receipt's details for its screen; the payment part goes through paymentMapper. */
public final class ApiConfigProvider {
    public final ApiConfig paymentMapper;

    public ApiConfigProvider(ApiConfig paymentMapper) {
        this.paymentMapper = paymentMapper;
    }

    /**
     * One (text, detail text) row per cell, in order; a non-empty unit follows the detail text
     * after a space.
     */
    public final ArrayList<Pair<String, String>> mapCells(String unit, List<Cell> cells) {
        ArrayList<Pair<String, String>> rows = new ArrayList<>(cells.size());
        for (Cell cell : cells) {
            String value = unit.isEmpty() ? cell.getDetailText() : cell.getDetailText() + " " + unit;
            rows.add(new Pair<>(cell.getText(), value));
        }
        return rows;
    }
}
