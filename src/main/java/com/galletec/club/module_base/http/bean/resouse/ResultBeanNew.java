/*
 * Serializable container of named lists of MaterialBean, one list per slot, with a plain getter
 * and setter for each list and no other logic. Some lists are private and reachable only through
 * accessors, while others are public fields that can also be read and assigned directly, which has
 * the same effect as the setters. Every list stays null until assigned, so callers must null-check
 * before iterating. The getters return the stored list itself, so a caller that edits it changes
 * this object.
 */
package com.galletec.club.module_base.http.bean.resouse;

import com.galletec.club.module_base.http.bean.MaterialBean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every reachable list and element, so writeObject fails with
 * NotSerializableException if a list holds an object that isn't Serializable. No serialVersionUID
 * is declared, so the runtime derives one from the class shape; adding, removing or retyping a
 * field can then make previously serialized data unreadable.
 */
public class ResultBeanNew implements Serializable {

    /**
     * The only field whose name starts with a capital letter; its getter and setter keep that
     * capital after the get/set prefix.
     */
    private List<MaterialBean> Property_Banner;
    private List<MaterialBean> me_tools;
    private List<MaterialBean> me_houseManage;

    private List<MaterialBean> me_yanxuanMall;
    private List<MaterialBean> me_yanxuanActivity;
    private List<MaterialBean> me_contactUs;

    /**
     * Public fields, so any code holding this object can replace these lists without calling the
     * setters.
     */
    public List<MaterialBean> common_popu;
    public List<MaterialBean> index_coupons;
    public List<MaterialBean> index_benefits;
    public List<MaterialBean> business_function_entrance;
    public List<MaterialBean> common_functions;

    public List<MaterialBean> index_active;

    public List<MaterialBean> index_recommended_goods;


    /**
     * Like the first six lists, these five are private and reachable only through their accessors.
     */
    private List<MaterialBean> property_services;


    private List<MaterialBean> services_my_house;

    private List<MaterialBean> new_house_delivery;

    private List<MaterialBean> electric_vehicle;

    private List<MaterialBean> rent_and_sale_zone;

    public List<MaterialBean> getProperty_Banner() {
        return Property_Banner;
    }

    /**
     * The parameter property_Banner differs from the field Property_Banner only in case, so the
     * plain assignment targets the field; renaming the parameter to match exactly would turn this
     * into a self-assignment.
     */
    public void setProperty_Banner(List<MaterialBean> property_Banner) {
        Property_Banner = property_Banner;
    }

    public List<MaterialBean> getMe_tools() {
        return me_tools;
    }

    public void setMe_tools(List<MaterialBean> me_tools) {
        this.me_tools = me_tools;
    }

    public List<MaterialBean> getMe_houseManage() {
        return me_houseManage;
    }

    public void setMe_houseManage(List<MaterialBean> me_houseManage) {
        this.me_houseManage = me_houseManage;
    }

    public List<MaterialBean> getMe_yanxuanMall() {
        return me_yanxuanMall;
    }

    public void setMe_yanxuanMall(List<MaterialBean> me_yanxuanMall) {
        this.me_yanxuanMall = me_yanxuanMall;
    }

    public List<MaterialBean> getMe_yanxuanActivity() {
        return me_yanxuanActivity;
    }

    public void setMe_yanxuanActivity(List<MaterialBean> me_yanxuanActivity) {
        this.me_yanxuanActivity = me_yanxuanActivity;
    }

    public List<MaterialBean> getMe_contactUs() {
        return me_contactUs;
    }

    public void setMe_contactUs(List<MaterialBean> me_contactUs) {
        this.me_contactUs = me_contactUs;
    }


    /**
     * Returns the public field, so this getter and direct field access always agree.
     */
    public List<MaterialBean> getCommon_popu() {
        return common_popu;
    }

    public void setCommon_popu(List<MaterialBean> common_popu) {
        this.common_popu = common_popu;
    }

    public List<MaterialBean> getIndex_coupons() {
        return index_coupons;
    }

    public void setIndex_coupons(List<MaterialBean> index_coupons) {
        this.index_coupons = index_coupons;
    }

    public List<MaterialBean> getIndex_benefits() {
        return index_benefits;
    }

    public void setIndex_benefits(List<MaterialBean> index_benefits) {
        this.index_benefits = index_benefits;
    }

    public List<MaterialBean> getBusiness_function_entrance() {
        return business_function_entrance;
    }

    public void setBusiness_function_entrance(List<MaterialBean> business_function_entrance) {
        this.business_function_entrance = business_function_entrance;
    }

    public List<MaterialBean> getCommon_functions() {
        return common_functions;
    }

    public void setCommon_functions(List<MaterialBean> common_functions) {
        this.common_functions = common_functions;
    }

    public List<MaterialBean> getIndex_active() {
        return index_active;
    }

    public void setIndex_active(List<MaterialBean> index_active) {
        this.index_active = index_active;
    }

    public List<MaterialBean> getIndex_recommended_goods() {
        return index_recommended_goods;
    }

    public void setIndex_recommended_goods(List<MaterialBean> index_recommended_goods) {
        this.index_recommended_goods = index_recommended_goods;
    }


    //物业服务
    public List<MaterialBean> getProperty_services() {
        return property_services;
    }

    public void setProperty_services(List<MaterialBean> property_services) {
        this.property_services = property_services;
    }


    public List<MaterialBean> getServices_my_house() {
        return services_my_house;
    }

    public void setServices_my_house(List<MaterialBean> services_my_house) {
        this.services_my_house = services_my_house;
    }

    //新房文化-新房物流
    public List<MaterialBean> getNew_house_delivery() {
        return new_house_delivery;
    }

    public void setNew_house_delivery(List<MaterialBean> new_house_delivery) {
        this.new_house_delivery = new_house_delivery;
    }

    //新房文化-电动车
    public List<MaterialBean> getElectric_vehicle() {
        return electric_vehicle;
    }

    public void setElectric_vehicle(List<MaterialBean> electric_vehicle) {
        this.electric_vehicle = electric_vehicle;
    }

    //租售专区
    public List<MaterialBean> getRent_and_sale_zone() {
        return rent_and_sale_zone;
    }

    public void setRent_and_sale_zone(List<MaterialBean> rent_and_sale_zone) {
        this.rent_and_sale_zone = rent_and_sale_zone;
    }
}
