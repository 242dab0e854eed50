/*
 * Maps a numeric role id to its display name with a fixed switch that covers ids 1 to 16. It keeps
 * no state and touches no storage, so equal ids always give the same name.
 */
package com.albezo.webservice.parser;

public class RoleParser {

    public static String getRoleById(int roleId) {

        // Stays empty for any id outside 1 to 16, such as 0, 17 or a negative value, because no
        // case matches and there is no default branch.
        String roleType = "";

        switch (roleId) {
            case 1:
                roleType = "Central Admin";
                break;
            case 2:
                roleType = "System Admin";
                break;
            case 3:
                roleType = "Financial";
                break;
            case 4:
                roleType = "Accounting";
                break;
            case 5:
                roleType = "Client";
                break;
            case 6:
                roleType = "Venue GM";
                break;
            case 7:
                roleType = "Store Manager";
                break;
            case 8:
                roleType = "Supervisor";
                break;
            case 9:
                roleType = "Server";
                break;
            case 10:
                roleType = "Assistant Store Manager";
                break;
            case 11:
                roleType = "Temp";
                break;
            case 12:
                roleType = "Warehouse GM";
                break;
            case 13:
                roleType = "Zone Manager";
                break;
            case 14:
                roleType = "HR Manager";
                break;
            case 15:
                roleType = "Support Manager";
                break;
            case 16:
                roleType = "Vendor";
                break;
        }
        return roleType;
    }
}
