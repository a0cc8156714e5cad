/*
 * Holds every question in a single public, mutable list with no behaviour of its own.
 */
package net.gardevia.newcitykatechismus.models;

import java.util.List;

public class Catechism {

    public List<Question> Questions;
}
