/*
 * Empty class with no members; it holds no state or behaviour.
 */
package com.business.cn.medicalbusiness.view;

public class main {
}
