/*
 * Stand-in for com.braze.push.BrazeFirebaseMessagingService of Braze SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.braze.push;

public class BrazeFirebaseMessagingService {
  public BrazeFirebaseMessagingService() {}
}
