/*
 * Plain data holder for one question: two answer forms, a verse reference and text, a prayer and
 * commentary.
 */
package net.gardevia.newcitykatechismus.models;

public class Question {
    public int Nr;
    public int Part;

    public String Question;
    public String AdultsAnswer;
    public String ChildrensAnswer;
    public String VerseReference;
    public String VerseText;
    public String Prayer;
    public String Commentary;
}
