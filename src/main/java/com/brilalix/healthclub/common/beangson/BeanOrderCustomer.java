package com.brilalix.healthclub.common.beangson;

/**
 * The appointment answer under the name the customer contract's refurbishAppointmentList uses;
 * it has the shape of BeanUploadfollowUpInfo, which doOrderCustomer returns.
 */
public class BeanOrderCustomer extends BeanUploadfollowUpInfo {
}
