package TallaLin;

class DataException extends Exception {
}
