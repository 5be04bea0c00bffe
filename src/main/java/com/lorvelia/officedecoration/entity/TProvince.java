/*
 * Data holder for one province as parsed by Gson from the province.json asset: an id, a name, an
 * index name and its TCity list. Gson fills the private fields by name, so they must match the
 * JSON keys. DialogModule reads provincename for the province list and city for the city list.
 */
package com.lorvelia.officedecoration.entity;

import java.util.List;

public class TProvince {

    private String provinceid;
    private String provincename;
    /**
     * The order of this list is the order in which cities appear in the city dialog.
     */
    private List<TCity> city;
    private String indexname;

    public String getProvinceid() {
        return provinceid;
    }

    public void setProvinceid(String provinceid) {
        this.provinceid = provinceid;
    }

    public String getProvincename() {
        return provincename;
    }

    public void setProvincename(String provincename) {
        this.provincename = provincename;
    }

    public List<TCity> getCity() {
        return city;
    }

    public void setCity(List<TCity> city) {
        this.city = city;
    }

    public String getIndexname() {
        return indexname;
    }

    public void setIndexname(String indexname) {
        this.indexname = indexname;
    }

    @Override
    public String toString() {
        // The city list is printed through its own toString, so each TCity appears inline.
        return "TProvince{" +
                "provinceid='" + provinceid + '\'' +
                ", provincename='" + provincename + '\'' +
                ", city=" + city +
                ", indexname='" + indexname + '\'' +
                '}';
    }
}
