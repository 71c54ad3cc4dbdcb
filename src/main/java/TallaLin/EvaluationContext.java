package TallaLin;

// What a SQL function may ask of the statement it runs in; the functions here need nothing of it.
public interface EvaluationContext {
}
