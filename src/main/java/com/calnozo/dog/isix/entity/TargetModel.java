/*
 * A LitePal entity with no fields of its own beyond what LitePalSupport gives.
 */
package com.calnozo.dog.isix.entity;

import org.litepal.crud.LitePalSupport;

public class TargetModel extends LitePalSupport {
}
