package com.cy18.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the legacy goods tab. Only the length of the list matters to its caller, which reads the
 * top-level "data" key straight from the JSON to decide whether more pages follow.
 */
public class DataRoot implements Serializable {

    private List<ResultDataBean> result_data;

    public List<ResultDataBean> getResult_data() {
        return result_data;
    }

    public void setResult_data(List<ResultDataBean> result_data) {
        this.result_data = result_data;
    }

    /**
     * One entry; no field of it is read, so none is declared.
     */
    public static class ResultDataBean {
    }
}
