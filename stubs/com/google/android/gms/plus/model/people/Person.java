/*
 * Stand-in for com.google.android.gms.plus.model.people.Person of Google Play services, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.gms.plus.model.people;

public class Person {
  public Person() {}
  /**
   * A list here; the library returns a String.
   */
  public java.util.List<Object> getId() { return new java.util.ArrayList<>(); }
}
