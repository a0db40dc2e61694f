/*
 * Pairs a PointA with an ApiResult in two final fields; neither is null-checked.
 */
package pairs;

import model.ApiResult;
import model.PointA;

public final class DataPair {
    public final PointA first;
    public final ApiResult second;

    public DataPair(PointA point, ApiResult apiResult) {
        this.first = point;
        this.second = apiResult;
    }
}
