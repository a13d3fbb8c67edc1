/*
 * Holds a list of preset search terms, each pairing an int id with keyword text. The getter
 * returns the stored list as set, which is null until setPresetSearchTermsVO is called.
 */
package com.galletec.club.module_base.http.bean.resouse;

import java.util.List;

public class ProductResutleSearchBean {

    private List<PresetSearchTermsVOBean> presetSearchTermsVO;

    public List<PresetSearchTermsVOBean> getPresetSearchTermsVO() {
        return presetSearchTermsVO;
    }

    public void setPresetSearchTermsVO(List<PresetSearchTermsVOBean> presetSearchTermsVO) {
        this.presetSearchTermsVO = presetSearchTermsVO;
    }

    /**
     * One preset term. id is an int and reads as 0 if never set; the keyword is kept as given.
     */
    public static class PresetSearchTermsVOBean {
        /**
         * id : 12612
         * presetSearchKeyword : 洗脸盆子用
         */

        private int id;
        private String presetSearchKeyword;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPresetSearchKeyword() {
            return presetSearchKeyword;
        }

        public void setPresetSearchKeyword(String presetSearchKeyword) {
            this.presetSearchKeyword = presetSearchKeyword;
        }
    }
}
