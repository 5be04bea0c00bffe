package com.lorvelia.officedecoration.entity;

/**
 * Gson model for one city of a province in province.json.
 */
public class TCity {

    /**
     * Gson fills this by field name, so it must match the "cityname" key in the JSON.
     */
    private String cityname;

    public String getCityname() {
        return cityname;
    }
}
