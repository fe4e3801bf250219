package com.pritalio.qxzst.ui.fragment.rec.carsteward;

/**
 * Server paths of the car steward screens, relative to the server's def path (HttpClient adds it).
 */
final class ApiUrls {

    /** Clients: + "bind/owners", "unbind/owners" or "steward" (one client's car and service items). */
    static final String CAR_STEWARD_OWNER_URL = "car_steward/find/";

    /** The service advisers with their client counts. */
    static final String CAR_STEWARD_EMP_URL = "car_steward/find/emps";

    /** + empId: that adviser's bound clients. */
    static final String CAR_STEWARD_EMP_OWNER_URL = "car_steward/find/bind/owners/";

    /** A client's steward service item (POST days, PUT + "/notice" reminds the owner). */
    static final String CAR_STEWARD_ITEM_URL = "sp_owner_car_steward";

    private ApiUrls() {
    }
}
