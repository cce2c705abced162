/*
 * Describes a tone curve by output levels in percent at inputs 0, 25, 50, 75 and 100 percent.
 * computePoints turns these levels into a sampled table using Catmull-Rom interpolation and also
 * returns a dense list of x,y points. getTable runs computePoints lazily the first time it is
 * asked for the table.
 */
package app.effects.adjust;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class CurveData {
    public float table[];
    /**
     * Output levels from 0 to 100 at fixed inputs; these are the only fields computePoints reads.
     */
    public float point0, point25, point50, point75, point100;
    /**
     * Copied by the copy constructor but not read by computePoints.
     */
    public float outputPoint0, outputPoint25, outputPoint50, outputPoint75, outputPoint100;

    /**
     * Each level equals its input, giving an identity-like curve.
     */
    public CurveData() {
        this.point0 = 0;
        this.point100 = 100;
        this.point50 = 50;
        this.point25 = 25;
        this.point75 = 75;

        this.outputPoint0 = 0;
        this.outputPoint100 = 100;
        this.outputPoint50 = 50;
        this.outputPoint25 = 25;
        this.outputPoint75 = 75;
    }

    public CurveData(@NonNull CurveData data) {
        this.point0 = data.point0;
        this.point25 = data.point25;
        this.point50 = data.point50;
        this.point75 = data.point75;
        this.point100 = data.point100;

        this.outputPoint0 = data.outputPoint0;
        this.outputPoint25 = data.outputPoint25;
        this.outputPoint50 = data.outputPoint50;
        this.outputPoint75 = data.outputPoint75;
        this.outputPoint100 = data.outputPoint100;

        // Copies the array so the two instances never share a table; a null table stays null and
        // is computed on demand.
        if (data.table != null) {
            table = new float[data.table.length];
            System.arraycopy(data.table, 0, table, 0, data.table.length);
        }
    }

    public float[] computePoints() {
        // The points just outside 0..1 repeat the end levels so the first and last segments have
        // an outer neighbour.
        float startX = -0.001f;
        float startY = point0 / 100;

        float x0 = 0.0f;
        float y0 = point0 / 100;

        float x25 = 0.25f;
        float y25 = point25 / 100;

        float x50 = 0.5f;
        float y50 = point50 / 100;

        float x75 = 0.75f;
        float y75 = point75 / 100;

        float x100 = 1.0f;
        float y100 = point100 / 100;

        float endX = 1.001f;
        float endY = point100 / 100;

        float data[] = new float[] { startX, startY, x0, y0, x25, y25, x50, y50, x75, y75, x100, y100, endX, endY };
        ArrayList<Float> values = new ArrayList<Float>(100);

        ArrayList<Float> points = new ArrayList<Float>(100);
        points.add(data[0]);
        points.add(data[1]);

        // j from 1 to 4 covers the segments 0 to 0.25 up to 0.75 to 1, each using neighbours j-1
        // and j+2; j equal to 4 reaches the end point at index 6.
        for (int j = 1; j < 5; j++) {
            float p00X = data[(j - 1) * 2];
            float p00Y = data[(j - 1) * 2 + 1];
            float p0X = data[(j - 0) * 2];
            float p0Y = data[(j - 0) * 2 + 1];
            float p1X = data[(j + 1) * 2];
            float p1Y = data[(j + 1) * 2 + 1];
            float p2X = data[(j + 2) * 2];
            float p2Y = data[(j + 2) * 2 + 1];

            int steps = 100;
            for (int i = 1; i < steps; i++) {
                // u runs from 0.01 to 0.99; the segment's end point is appended after the loop.
                float u = i * 0.01f;
                float u2 = u * u;
                float u3 = u2 * u;
                // Catmull-Rom interpolation between p0 and p1
                float x = 0.5f * ((2.0f * p0X) + (-p00X + p1X) * u + (2.0f * p00X - 5.0f * p0X + 4.0f * p1X - p2X) * u2 + (-p00X + 3.0f * p0X - 3.0f * p1X + p2X) * u3);
                float y = 0.5f * ((2.0f * p0Y) + (-p00Y + p1Y) * u + (2.0f * p00Y - 5.0f * p0Y + 4.0f * p1Y - p2Y) * u2 + (-p00Y + 3.0f * p0Y - 3.0f * p1Y + p2Y) * u3);
                // Clamping keeps every table value within 0..1 for the byte packing in
                // AdjustEffect.
                y = Math.max(0, Math.min(1, y));

                // Adds a polyline sample only when its x lies past the preceding neighbour.
                if (x > p00X) {
                    points.add(x);
                    points.add(y);
                }

                // Keeps i = 1, 3, up to 99, so each segment adds 50 samples, and the four segments
                // give 200 table entries.
                if ((i - 1) % 2 == 0) {
                    values.add(y);
                }
            }

            points.add(p1X);
            points.add(p1Y);
        }

        points.add(data[12]);
        points.add(data[13]);

        table = new float[values.size()];
        for (int i = 0; i < table.length; ++i) {
            table[i] = values.get(i);
        }

        float xy[] = new float[points.size()];
        for (int i = 0; i < xy.length; ++i) {
            xy[i] = points.get(i);
        }

        return xy;
    }

    public float[] getTable() {
        // Computes the table only on first use; later calls return the cached array.
        if (table == null) {
            computePoints();
        }

        return table;
    }
}
