package com.albezo.webservice.db.entity;

import java.io.Serializable;

/**
 * The user a task was assigned by or to. No member of it is read by the app.
 */
public class TaskUserEntity implements Serializable {
}
