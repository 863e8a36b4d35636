package lib.journey.core.model;

/** A journey step as the server sends it in processingStep. */
public class NextStep {
    public int stepId;
    public String stepType;
    public String userPrompt;
    public String imageUrl;
    public String pageUrl;
}
